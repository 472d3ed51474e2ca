/*
 * Reads a port and address pair from ipaddress.txt in the program data folder into shared static
 * fields.
 */
package com.quanenor.netsim.login;

import com.quanenor.netsim.model.global.NativePath;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class LogInMainfile {
	public static String IPAddress = "";
	public static String port = "";
	public static int t = -1;

	public void readsetting() {
		// The file name is appended to szProgramData directly, so that prefix needs its own
		// trailing separator.
		File objIPFile = new File(NativePath.szProgramData + "ipaddress.txt");
		if (objIPFile.exists()) {

			try (BufferedReader br = Files.newBufferedReader(Paths.get(objIPFile.toString()), StandardCharsets.UTF_8)) {
				String line = null;
				while ((line = br.readLine()) != null) {
					t = line.indexOf('@');
					// lines without the port@address separator are skipped
					if (t < 0) {
						continue;
					}
					// Each valid line overwrites both fields, so the last one wins: "5000@server1"
					// gives port "5000" and IPAddress "server1". A read error is only printed, and
					// earlier values are kept.
					port = line.substring(0, t);
					IPAddress = line.substring(t + 1);
					System.out.println(port + "        " + IPAddress);
				}
			} catch (IOException ex) {
				System.out.println(ex.toString());

			}
		}
	}

}
