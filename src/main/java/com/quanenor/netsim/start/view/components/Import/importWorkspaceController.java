package com.quanenor.netsim.start.view.components.Import;

import com.quanenor.netsim.model.global.NativePath;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Checks a workspace folder that is to be added to the workspace list.
 */
public class importWorkspaceController {

    /** The version its experiment list records, or null when the folder holds no workspace. */
    public String product_version;

    public void fn_ReadFile(String path) {
        product_version = null;
        File list = new File(path, NativePath.explistextension);
        try {
            for (String line : list.exists() ? Files.readAllLines(list.toPath()) : java.util.List.<String>of()) {
                if (line.startsWith("Version_Number>")) {
                    product_version = line.substring("Version_Number>".length());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Sets NativePath.isWorkspaceExists when workspace.txt already lists name at location. */
    public void fn_readExportList(String name, String location) {
        NativePath.isWorkspaceExists = false;
        File list = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
        try {
            for (String line : list.exists() ? Files.readAllLines(list.toPath(), java.nio.charset.Charset.defaultCharset()) : java.util.List.<String>of()) {
                String[] fields = line.split("<");
                if (fields.length > 1 && fields[0].equalsIgnoreCase(name) && fields[1].equalsIgnoreCase(location)) {
                    NativePath.isWorkspaceExists = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
