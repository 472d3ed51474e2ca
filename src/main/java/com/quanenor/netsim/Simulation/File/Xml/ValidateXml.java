/*
 * Validates Configuration.netsim in the temp folder against Configuration.xsd from the bin_x64 or
 * bin_x86 folder, chosen by Global.bitNumber. Returns true only when validation completes without
 * an exception. A missing schema file shows an error dialog and returns false. A schema that
 * cannot be loaded or a document that breaks it is reported through logger.SchemaError and also
 * gives false.
 */
package com.quanenor.NetSim.Simulation.File.Xml;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;
import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

public class ValidateXml {

    public boolean check() {
        boolean isXmlValid = false;
        SchemaFactory factory = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
        File schemaLocation;

        // Any value other than "64", ignoring case, selects bin_x86.
        if (Global.bitNumber.equalsIgnoreCase("64")) {
            schemaLocation = new File(Global.binFolder + File.separator + "bin_x64" + File.separator + "Configuration.xsd");
        } else {
            schemaLocation = new File(Global.binFolder + File.separator + "bin_x86" + File.separator + "Configuration.xsd");
        }

        if (!schemaLocation.exists()) {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILEMISSING", Global.binFolder, null, "Error");
            return false;
        }

        try {
            Schema schema = factory.newSchema(schemaLocation);
            Validator validator = schema.newValidator();
            // Block external DTDs referenced from the validated document
            try {
                validator.setProperty(javax.xml.XMLConstants.ACCESS_EXTERNAL_DTD, "");
            } catch (SAXException ignored) {
                // property not supported by this implementation
            }
            Source source = new StreamSource(Global.tempDir + File.separator + "Configuration.netsim");
            try {

                validator.validate(source);
                isXmlValid = true;

            } catch (IOException e) {
                logger.log(e.getStackTrace());
            } catch (SAXException ex) {
                isXmlValid = false;
                String szErrorMessage = "Unable to open config file due to the following error:\n" + ex.getMessage();
                logger.SchemaError("Schema (Network Config XML Structure) Error", szErrorMessage, "");
                logger.log(ex.getStackTrace());
            }

        } catch (SAXException e) {
            logger.log(e.getStackTrace());
            logger.SchemaError("Schema Error Validation", e.getMessage(), "");
        }
        return isXmlValid;
    }
}
