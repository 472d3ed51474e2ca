/*
 * Shows the form for creating a new NetSim workspace, then checks the chosen folder and creates
 * the workspace off the UI thread. The name and description fields filter keystrokes, and the
 * location field is filled only from a directory chooser. On Accept, the handler checks the path
 * length and write permission in the chosen location. Background threads then check the name and
 * free disk space before okAction hands the values to the shared workSpaceController. Two public
 * methods rewrite the recent-workspaces file, whose lines hold fields separated by "<", and change
 * which entry carries the "_Current" marker.
 */
package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.view.External;
import com.quanenor.netsim.start.view.components.Open.OpenController_new;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.DirectoryChooser;

public class WorkSpaceWindowController {
	@FXML
	private TextField flodername;
	@FXML
	private TextField floderlocation;
	@FXML
	private TextField description;
	@FXML
	Label mainlabel;
	@FXML
	private JFXButton choose;
	@FXML
	private JFXButton accept;
	@FXML
	private JFXButton cancel;
	@FXML
	private Label workspace_name_label, workspace_path_label;

	/**
	 * Set only through setExternalDialogClass; the choose, accept and cancel handlers all
	 * dereference it, so it must be set before the user clicks any of them.
	 */
	private workSpaceController workSpace;
	/**
	 * Static, so the last description accepted by okAction stays visible to other classes after
	 * this dialog closes.
	 */
	public static String desc = " ";
	/**
	 * Sum in bytes of the bin, src and icons folders, filled by initialize; Accept compares it
	 * with the free space at the chosen location.
	 */
	private static long TotalSourceWorkspaceSize;
	/**
	 * Matches punctuation or whitespace anywhere in a name; one find() hit is enough to reject the
	 * workspace name.
	 */
	private Pattern p = Pattern.compile("[~!@#$%^&*()\\[,.+=}{:;\\]\"'<>?/`\\-\\s\\s]", Pattern.CASE_INSENSITIVE);

	public void initialize() {
		String mainLabelText = "NetSim stores your projects in a folder called Workspace. Choose a Workspace name and location. "
				+ "Workspace contains all the source code files, executable files, icons, data files, etc.";
		mainlabel.setText(mainLabelText);
		mainlabel.setTextAlignment(TextAlignment.JUSTIFY);
		// The size is computed once, up front, so that the Accept handler's space check has a
		// value to compare.
		fn_checkRequiredSpaceForCreatingNewWorkspace();
		floderlocation.setBorder(
				new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, CornerRadii.EMPTY, BorderWidths.DEFAULT)));
		floderlocation.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

		flodername.setBorder(
				new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, CornerRadii.EMPTY, BorderWidths.DEFAULT)));
		flodername
				.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

		description.setBorder(
				new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, CornerRadii.EMPTY, BorderWidths.DEFAULT)));
		description
				.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

		flodername.setText("WorkSpace");
		flodername.addEventFilter(KeyEvent.KEY_TYPED, textFIeldValidation());
		floderlocation.setStyle("-fx-opacity: 1");

		// When the name field loses focus while empty, it shows a notice and restores a default
		// name, so the field is never left blank.
		flodername.focusedProperty().addListener((observable, oldValue, newValue) -> {
			if (!newValue && "".equals(flodername.getText())) {
				External.createErrorDialog("WORKSPACE_TEXTFIELD", workspace_name_label.getText(), "", "Information");
				flodername.setText("Workspace");
			}
		});

		// Read-only, so the only way to set a location is the directory chooser.
		floderlocation.setEditable(false);

		description.addEventFilter(KeyEvent.KEY_TYPED, descriptionvalidation());

		ImageView imageView = new ImageView(
				new Image("file:" + NativePath.szIconpath + File.separator +"BrowseFile.png", 30, 20, true, false));
		// Insert the image
		choose.setGraphic(imageView);

		fn_Chooser();
		fn_Accept();
		fn_Cancel();

	}

	private void fn_Chooser() {

		choose.setOnAction((e) -> {
			DirectoryChooser directoryChooser = new DirectoryChooser();
			File defaultDirectory = new File(System.getProperty("user.home")+File.separator+"Documents");
			if (defaultDirectory.isDirectory()) {
				directoryChooser.setInitialDirectory(defaultDirectory);
			}
			// showDialog returns null on cancel, in which case the previous location is kept.
			File selectedDirectory = directoryChooser.showDialog(workSpace.primaryStage);

			if (selectedDirectory != null) {
				floderlocation.setText(selectedDirectory.getAbsolutePath());
			}
		});
	}

	/**
	 * Reads every non-blank line of the recent-workspaces file, removes the Current marker from
	 * any entry that has it, and rewrites the whole file; the name, path and desc arguments are
	 * not read.
	 */
	public void reWriteRecentFiles(String name, String path, String desc) {
		File recent = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);

		BufferedReader bufferedReader = null;

		try {
			bufferedReader = new BufferedReader(new FileReader(recent));
			String temp = "";
			int Count = 0;
			String line = "";
			while ((temp = bufferedReader.readLine()) != null) {

				if (!temp.equalsIgnoreCase("")) {

					// A line has the form name<location<description<type; the type is its last
					// field, for example "New_Current".
					String workspaceName = temp.split("<")[0];
					String location = temp.split("<")[1];
					String[] workspacetype = temp.split("<");
					String type = workspacetype[workspacetype.length - 1];
					String[] strings = type.split("_");

					if (type.contains("Current")) {
						// For example, "WS<C:\x<Demo<New_Current" becomes
						// "WS<C:\x<Description<New", because strings[0] keeps only the part before
						// the first underscore.
						temp = workspaceName + "<" + location + "<" + "Description" + "<" + strings[0];
						System.out.println("Current workspace is already existing");

					}

					// All lines are gathered here and the file is rewritten once after reading,
					// so it holds every processed line.
					line = line + temp + "\r\n";
				}
			}

			// The reader is closed before a FileWriter opens the same path, since opening it for
			// writing truncates the file.
			bufferedReader.close();

			FileWriter fileWriter = new FileWriter(
					NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
			fileWriter.write(line);
			fileWriter.flush();
			fileWriter.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Clears the Current marker on every entry, then marks the entry whose name and path match the
	 * arguments (ignoring case). Lines with fewer than three "<" fields are dropped from the
	 * output.
	 */
	public void rewriteWhenSetAsCurrent(String name, String path) {
		File recent = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);

		BufferedReader bufferedReader = null;

		try {
			bufferedReader = new BufferedReader(new FileReader(recent));
			String temp = "";
			int Count = 0;
			String line = "";
			while ((temp = bufferedReader.readLine()) != null) {

				if (!temp.equalsIgnoreCase("") && temp.split("<").length >= 3) {

					String workspaceName = temp.split("<")[0];
					String location = temp.split("<")[1];
					String[] workspacetype = temp.split("<");
					String type = workspacetype[workspacetype.length - 1];
					String[] strings = type.split("_");

					if (type.contains("Current")) {
						temp = workspaceName + "<" + location + "<" + "Description" + "<" + strings[0];
						System.out.println("Current workspace is already existing");
					}

					if (name.equalsIgnoreCase(workspaceName) && path.equalsIgnoreCase(location)) {

						temp = workspaceName + "<" + location + "<" + "Description" + "<" + strings[0] + "_" + "Current";
					}

					line = line + temp + "\r\n";

					// The file is rewritten with the lines gathered so far each time a line is
					// kept.
					FileWriter fileWriter = new FileWriter(
							NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
					fileWriter.write(line);
					fileWriter.flush();
					fileWriter.close();
				}
			}

			bufferedReader.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Runs on the background task thread. It stores the folder name and location in workSpace,
	 * adds the entry as "New_Current", and writes it, then goes back to the FX thread to refresh
	 * and close.
	 */
	private void okAction() {
		workSpace.setFolderLocation(floderlocation.getText());
		workSpace.setFolderName(flodername.getText());
		// An empty description is stored as "-" rather than as an empty field.
		if (description.getText().equalsIgnoreCase("")) {
			desc = "-";
		} else {
			desc = description.getText();
		}
		try {

			workSpace.updateWorkspaceList(flodername.getText(), floderlocation.getText(), desc, "New_Current");

			workSpace.Write();

			Platform.runLater(() -> {

				workSpace.fn_Refresh();
				workSpace.closeApp();
			});

		}

		catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	private void fn_Accept() {

		accept.setOnAction((e) -> {

			// For example, location "C:\Users\me" (11 characters) plus "/" plus a 30-character
			// name gives 42 characters; anything over 210 is rejected before any folder is
			// touched.
			String str = floderlocation.getText() + "/" + flodername.getText();
			if (str.length() > 210)
			{
				External.createErrorDialog("SAVED_PATH_WORKSPACE", "Information");
				return;
			}
			
			if (floderlocation.getText().isEmpty()) {
				External.createErrorDialog("WORKSPACE_TEXTFIELD", workspace_path_label.getText(), "", "Information");
				return;
			}

			File workspacefile = new File(
					floderlocation.getText() + File.separator + flodername.getText());
			
			// Probe write permission by creating and removing the folder
			workspacefile.mkdir();
			
			// mkdir fails silently, so exists() is the actual check; it is also true if the folder
			// was already there.
			if(!workspacefile.exists())
			{
				External.createErrorDialog("WRITE_PERMISSION_DENIED", flodername.getText(), floderlocation.getText(),
						"Information");
				return;
			}
			
			// File.delete removes only an empty directory, so a non-empty folder stays and the
			// background task later reports it as already created.
			workspacefile.delete();

            // The outer thread only starts an inner daemon thread, which does the checks and the
            // workspace creation off the FX thread; every dialog it raises is posted back with
            // Platform.runLater.
            Runnable task = ()-> {
                Runnable task2 = () -> {
    				progressbarMain progressbarMain1 = new progressbarMain();
    				Text text = new Text(flodername.getText());
    				text.setFill(Color.RED);
    				text.setStyle("-fx-font-weight: bold");
    				String top = "Creating new workspace and setting it as current workspace.";
    				String top1 = "This may take few minutes to complete.";
    				String Workspacename = "Workspace name: " + flodername.getText();
    				File file = new File(
    						floderlocation.getText() + File.separator + flodername.getText());

    				String path = "Location: " + floderlocation.getText() + File.separator + flodername.getText();

    				if (floderlocation.getText().isEmpty()) {
    					Platform.runLater(() -> External.createErrorDialog("WORKSPACE_TEXTFIELD",
    							workspace_path_label.getText(), "", "Information"));
    				} else if (file.exists()) {
    					Platform.runLater(() -> External.createErrorDialog("WORKSPACE_CREATED", flodername.getText(),
    							"", "Information"));

    				} else {
    					File NewWorkspace = new File(floderlocation.getText());
    					// A name passes only if find() locates no special character at all.
    					Matcher m = p.matcher(flodername.getText());
    					boolean b = m.find();
    					if (!b) {
    						// The free-space figures in the error dialog are in units of 100 MB,
    						// for example 5,242,880,000 free bytes / 104,857,600 = 50.
    						if (TotalSourceWorkspaceSize < NewWorkspace.getFreeSpace()) {
    							progressbarMain1.start("New workspace", top, top1, Workspacename, path,
    									NativePath.szInstallDirPath, 1);

    							// The progress display is started before okAction and stopped
    							// after it, so it covers the whole update of the workspace list.
    							okAction();

    							progressbarMain1.stop();

    						} else {
    							// Sizes reported in units of 100 MB
    							Platform.runLater(() -> External.createErrorDialog("INSUFFICIENT_SPACE_EXPORT",
    									String.valueOf((NewWorkspace.getFreeSpace()) / (1024 * 1024 * 100)),
    									String.valueOf((TotalSourceWorkspaceSize) / (1024 * 1024 * 100)), "Warning"));

    						}
    					} else {
    						Platform.runLater(() -> External.createErrorDialog("SPECIAL_CHARACTERS", "Workspace name", "", "Information"));
    					}
    				}
                };

                Thread backgroundThread2 = new Thread(task2);
                backgroundThread2.setDaemon(true);
                backgroundThread2.start();
            };

            Thread backgroundThread = new Thread(task);
            backgroundThread.setDaemon(true);
            backgroundThread.start();

		});
	}

	private void fn_Cancel() {

		cancel.setOnAction((e) -> {

			workSpace.closeApp();

		});
	}

	/**
	 * Key filter for the name field: it accepts only letters, digits, "." and "_", with at most 30
	 * characters and at most one period.
	 */
	public EventHandler<KeyEvent> textFIeldValidation() {
		return (KeyEvent e) -> {
			{
				TextField txt_TextField = (TextField) e.getSource();
				if (!e.getCharacter().matches("[0-9.]") && !e.getCharacter().matches("[A-Z,a-z]")
						&& !e.getCharacter().matches("_")) {
					e.consume();

				} else {

					// Once the field reaches 30 characters, a typed character is blocked unless it
					// replaces a selection.
					if (txt_TextField.getText().length() >= 30 && txt_TextField.getSelectedText().isEmpty()) { // Restrict user to enter more than 30 characters
						e.consume();
					}
					// When all the text is selected, the field is cleared so the typed character
					// replaces it; this also holds when the field is empty, since both lengths are
					// then 0.
					if (txt_TextField.getSelectedText().length() == txt_TextField.getText().length()) {
						txt_TextField.setText("");
					}
					if (txt_TextField.getText().contains(".") && (e.getCharacter().matches("[.]"))) {// Consume
																											// Period
																											// dot
						e.consume();
					} else if (((txt_TextField.getText().length() == 0) || (txt_TextField.getText().length() == 9))
							&& (e.getCharacter().matches("[.]"))) {
						e.consume();
					}

				}
			}
		};
	}

	/**
	 * Same filtering scheme for the description, but it allows spaces instead of underscores, has
	 * a 50-character limit and has no period rule.
	 */
	public EventHandler<KeyEvent> descriptionvalidation() {
		return (KeyEvent e) -> {
			{
				TextField txt_TextField = (TextField) e.getSource();
				if (!e.getCharacter().matches("[0-9.]") && !e.getCharacter().matches("[A-Z,a-z]")
						&& !e.getCharacter().matches(" ")) {
					e.consume();

				} else {

					if (txt_TextField.getText().length() >= 50 && txt_TextField.getSelectedText().isEmpty()) { // Restrict user to enter more than 50 characters
						e.consume();
					}
					if (txt_TextField.getSelectedText().length() == txt_TextField.getText().length()) {
						txt_TextField.setText("");
					}
				}
			}
		};
	}

	public void setExternalDialogClass(workSpaceController ob) {
		workSpace = ob;
	}
	
	/**
	 * Sums the bin folder under the install directory, the source path and the icon path as the
	 * space a new workspace needs.
	 */
	private void fn_checkRequiredSpaceForCreatingNewWorkspace() {
		File bin = new File(NativePath.szInstallDirPath + File.separator + "bin");
		long binfolderSize = getFolderSize(bin);
		File src = new File(NativePath.szSrcPath);
		long srcfolderSize = getFolderSize(src);
		File icons = new File(NativePath.szIconpath);
		long iconsfolderSize = getFolderSize(icons);
		TotalSourceWorkspaceSize = binfolderSize + iconsfolderSize + srcfolderSize;
	}
	
	
	/**
	 * Adds file lengths recursively through subfolders; listFiles returns null for a path that is
	 * missing or is not a directory, which yields 0.
	 */
	private long getFolderSize(File folder) {
		long length = 0;
		File[] files = folder.listFiles();
		// Missing or unreadable folder
		if (files == null) {
			return length;
		}

		int count = files.length;

		for (int i = 0; i < count; i++) {
			if (files[i].isFile()) {
				length += files[i].length();
			} else {
				length += getFolderSize(files[i]);
			}
		}
		return length;
	}

}
