package com.quanenor.netsim.view;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.global.NativePath;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

/**
 * Shown when NetSim processes are already running. Terminate kills them and restarts the home
 * screen, and Cancel exits the application.
 */
public class MultipleInstance {


	@FXML
	private JFXButton ok;

	@FXML
	private JFXButton cancel;


	@FXML
	private Label informationlabel;

	@FXML
	private HBox hbox;
	private static final String TASKLIST = "tasklist";
	private static final String KILL = "taskkill /F /IM ";
	private static final boolean WINDOWS = System.getProperty("os.name").startsWith("Windows");
	/** Off Windows, the java main class that an image's start script in bin runs. */
	private static final Map<String, String> MAIN_CLASS = Map.of("NetSim.exe", "com.quanenor.netsim.view.Client",
			"NetSimSimulation.exe", "com.quanenor.NetSim.Simulation.SimulationMain");
	private Stage stage;


	public void initialize(Stage stage) {


		this.stage=stage;

		String message="One or more instances of NetSim are running. Click Terminate to "
				+ "close all instances of NetSim.\nTake care to save your work before termination.";


		informationlabel.setText(message);
		informationlabel.setTextAlignment(TextAlignment.JUSTIFY);

		okButtonAction();
		cancelButtonAction();


	}

	private void okButtonAction() {

		ok.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				String processName="NetSim.exe";
				String processName1="NetSimAnimation.exe";
				String processName2="NetSimMetrics.exe";
				String processName3="NetSimPlot.exe";
				String processName4="NetSimSimulation.exe";
				try {
					NativePath.isMultiplecall = true;
					if (isProcessRunning(processName)) {
						
						killProcess(processName);	
					
					}
					
					if (isProcessRunning(processName1)) {
						System.out.print(isProcessRunning(processName1));
						killProcess(processName1);
					
					}
					
					if (isProcessRunning(processName2)) {
						
						killProcess(processName2);
										
					}
					
					if (isProcessRunning(processName3)) {
						
						killProcess(processName3);
										
					}
					
					if (isProcessRunning(processName4)) {
						
						killProcess(processName4);
										
					}
					
			} catch (Exception e) {
				// tasklist and taskkill exist on Windows only; elsewhere the start goes on.
				e.printStackTrace();
			}
					// The work runs on a daemon thread so the handler returns and closes the
					// stage. The XML reads run on that thread, while the licence check is
					// queued to the FX thread.
					Runnable task = () -> {
						
						// The licence check, and the home screen it may open, run on the FX thread
						Platform.runLater(() -> {
							try {
								// This sleep runs on the FX thread and blocks the UI for 100 ms.
								Thread.sleep(100);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							Client.fngetClientObject().fncallHomeScreenOnrestart();
						});
						Client.fngetClientObject().fn_readComponenetforXml();
						Client.fngetClientObject().readXml_Data1();
				
					};
					Thread thread = new Thread(task);
					thread.setDaemon(true);
					thread.start();
					
					
			stage.close();
		}



	});

}
private void cancelButtonAction() {

	cancel.setOnAction(new EventHandler<ActionEvent>() {

		@Override
		public void handle(ActionEvent event) {
			stage.close();
			// A nonzero status reports that the application exited without terminating the other
			// instances.
			System.exit(1);
		}
	});

}


/**
 * Uses the Windows tasklist output and matches by substring, so any line containing the name
 * counts. Reading stops at the first match.
 */
public static boolean isProcessRunning(String serviceName)throws Exception {

	if (!WINDOWS) {
		return instances(serviceName).findAny().isPresent();
	}
	Process p = Runtime.getRuntime().exec(TASKLIST);
	try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
	String line;
	while ((line = reader.readLine()) != null) {

		System.out.println(line);
		if (line.contains(serviceName)) {

			return true;
		}

	}
	} finally {
		p.destroy();
	}

	return false;

}

/**
 * Returns without waiting for taskkill. /F forces termination of every other process with that
 * image name.
 */
public static void killProcess(String serviceName)throws Exception {

	if (!WINDOWS) {
		instances(serviceName).forEach(ProcessHandle::destroyForcibly);
		return;
	}
	Runtime.getRuntime().exec(Stream.concat(Arrays.stream((KILL + serviceName).split(" ")),
			Stream.of("/FI", "PID ne " + ProcessHandle.current().pid())).toArray(String[]::new));

}

/**
 * Off Windows: this user's other processes of this install that run the image, either java with
 * the image's main class from this bin folder (its NetSim.jar), or the image's own script there.
 */
private static Stream<ProcessHandle> instances(String serviceName) {
	String bin = new File(GlobalVariables.szApplicationPath).getPath() + File.separator;
	String script = new File(GlobalVariables.szApplicationPath, serviceName).getPath();
	String user = ProcessHandle.current().info().user().orElse("");
	return ProcessHandle.allProcesses().filter(process -> {
		List<String> args = Arrays.asList(process.info().arguments().orElse(new String[0]));
		String command = process.info().command().orElse("");
		return process.pid() != ProcessHandle.current().pid() && user.equals(process.info().user().orElse(null))
				&& (command.equals(script) || args.indexOf(script) == 0
						|| args.contains(MAIN_CLASS.get(serviceName)) && args.stream().anyMatch(arg -> arg.contains(bin)));
	});
}}
