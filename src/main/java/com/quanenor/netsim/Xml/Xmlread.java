package com.quanenor.netsim.Xml;

import com.quanenor.NetSim.Simulation.File.Xml.Read.xmlRead;
import com.quanenor.netsim.model.license.LicenseValidator;

/**
 * The launcher's XML reader: the shared reader, plus the licence check of a component entry.
 */
public class Xmlread extends xmlRead {

    /**
     * True when the licence holds any of the components named by {@code value}, a comma-separated
     * list of 1-based positions in the licence's component string followed by its add-on data, as the
     * New page's tiles read them (position 14: the military radio add-on of TDMA_Radio_Networks).
     */
    public static boolean checkLicense(String value) {
        String components = LicenseValidator.getInstance().fngetComponentValue() + LicenseValidator.getInstance().fngetAddOnLicenseData();
        for (String number : value.split(",")) {
            int position = Integer.parseInt(number.trim());
            if (position <= components.length() && components.charAt(position - 1) == '1') {
                return true;
            }
        }
        return false;
    }
}
