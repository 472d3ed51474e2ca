/*
 * Drives the dialog shown when a listed workspace is missing from its folder, offering to relocate
 * it, remove its entry or ignore it. initialize fills the labels, groups the three radio buttons
 * and wires the OK, Cancel and Browse handlers. The OK handler keeps the name, path and scenario
 * it was given. The workspace list is a text file under NativePath.szGUIConfigurations with one
 * entry per line, fields split by '<', and a last field containing Current marking the current
 * workspace. OK edits that list through the workSpaceController, or rewrites the file directly in
 * the duplicate case.
 */
package com.quanenor.netsim.start.view.components.RestoreWorkspace;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.view.External;
import com.quanenor.netsim.start.view.components.Import.importWorkspaceController;
import com.quanenor.netsim.start.view.components.TreeTableUtil;
import com.quanenor.netsim.start.view.components.Open.OpenController_new;
import com.quanenor.netsim.start.view.components.workSpaceController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.text.TextAlignment;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

public class Restorecontroller {
	
	@FXML
	private Label mainlabel;
	
	@FXML
	private Label relocatelabel;
	
	@FXML
	private Label removelabel;
	
	@FXML
	private Label ignorelabel;
	
	@FXML
	private JFXButton ok;
	
	@FXML
	private JFXButton cancel;
	
	@FXML
	private RadioButton relocateradio;
	
	@FXML
	private RadioButton removeradio;
	
	@FXML 
	private RadioButton ignoreradio;
	
	@FXML
	private JFXButton browse;
	
	@FXML 
	private TextField textfield;
	
	/**
	 * Set by initialize and used by every handler to close the dialog, so initialize must run
	 * before any button is pressed.
	 */
	private Stage stage;
	private DirectoryChooser directoryChooser=new DirectoryChooser();
	/**
	 * Reused across OK presses; the relocate branch reads its product_version right after calling
	 * fn_ReadFile on the chosen folder.
	 */
	importWorkspaceController importWorkspaceController =new importWorkspaceController();
	/**
	 * Must be supplied through setExternalDialogClass before OK is pressed with Remove or Relocate
	 * selected, as both branches call it.
	 */
	private workSpaceController workSpace;
	private TreeTableUtil treeTableUtil;

	/**
	 * Removal is disabled when scenrio is 1, or when the entry matches OpenController_new.floderName
	 * and floderLocation, compared case-insensitively; those are read from workspace.txt first, as
	 * nothing may have read them before the start-up dialog.
	 */
	public void initialize(String name, String path,Stage primaryStage, int scenrio) {
		fn_UpdateCurrentWorkspaceAfterImport();
		if (scenrio==1)
		{
			removeradio.setDisable(true);
		}
		
		if (name.equalsIgnoreCase(OpenController_new.floderName) && path.equalsIgnoreCase(OpenController_new.floderLocation)) {
			removeradio.setDisable(true);
		}
		
		ImageView imageView = new ImageView(new Image("file:"+NativePath.szIconpath+File.separator+"BrowseFile.png", 30, 20, true, false));
		browse.setGraphic(imageView);

		// Grouping makes the three choices mutually exclusive; none is selected at first, so OK
		// with no choice simply closes the dialog.
		ToggleGroup toggleGroup =new ToggleGroup();

		relocateradio.setToggleGroup(toggleGroup);
		removeradio.setToggleGroup(toggleGroup);
		ignoreradio.setToggleGroup(toggleGroup);
		
		
		stage=primaryStage;

		String mainstring ="Workspace "+ name+" is not available in this location. It may have been moved or deleted. Do you wish to:";
		String restore = "Relocate the workspace (select the new location where it is present)";
		String remove = "Remove the workspace (removes the entry from this table)";
		String ignore = "Ignore this message for now";

		mainlabel.setText(mainstring);
		mainlabel.setTextAlignment(TextAlignment.JUSTIFY);
		
		relocatelabel.setText(restore);
		relocatelabel.setTextAlignment(TextAlignment.JUSTIFY);
		removelabel.setText(remove);
		removelabel.setTextAlignment(TextAlignment.JUSTIFY);
		ignorelabel.setText(ignore);
		ignorelabel.setTextAlignment(TextAlignment.JUSTIFY);
		
		
		// The handlers are only registered here; the captured name and path pick the list entry
		// that OK later removes or replaces.
		okButtonAction(name, path, scenrio);
		
		cancelButtonAction();
		
		browseButtonAction();
		
		// Relocate enables the folder field and Browse while it is chosen; the other two disable
		// them while chosen and enable them when left.
		relocateradio.selectedProperty().addListener((e)-> {
			if(relocateradio.isSelected()) {
				textfield.setDisable(false);
				browse.setDisable(false);
			}else {
				textfield.setDisable(true);
				browse.setDisable(true);
			}
		});
		
		removeradio.selectedProperty().addListener((e)-> {
			if(removeradio.isSelected()) {
				textfield.setDisable(true);
				browse.setDisable(true);
			}
			else {
				textfield.setDisable(false);
				browse.setDisable(false);
			}
		});
		
		ignoreradio.selectedProperty().addListener((e)-> {
			if (ignoreradio.isSelected()) {
				textfield.setDisable(true);
				browse.setDisable(true);
			}
			else {
				textfield.setDisable(false);
				browse.setDisable(false);
			}
		});
		
	}

	private void radioButtonAction(RadioButton radiobutton) {
		
		
	}

	/**
	 * Only the two validation failures return with the dialog still open; every other outcome
	 * closes it.
	 */
	private void okButtonAction(String name, String path,int Scenario) {
		ok.setOnAction((event) -> {
			if(removeradio.isSelected())
			{
				workSpace.deleteWorkspace(name,path);
				workSpace.fn_Refresh();
				
			}
			if(relocateradio.isSelected())
			{
				
				// An empty folder field shows an information dialog and returns before the close,
				// so the user can pick a folder.
				if (textfield.getText().isEmpty())
				{
					External.createErrorDialog("IMPORT_EMPTYWORKSPACE","Information");
					return;
				}
				else
				{
					
					importWorkspaceController.fn_ReadFile(textfield.getText());
					
					// A null product_version after the read is taken to mean the folder holds no
					// workspace, and the dialog stays open.
					if (importWorkspaceController.product_version==null)
					{
						External.createErrorDialog("INVALID_WORKSPACEPATH","Warning");
						return;
					}
					else
					{
						browse.setDisable(true);
						textfield.setDisable(true);
						// The old entry is deleted before anything is added, so it is gone on both
						// the duplicate branch and the new-entry branch.
						workSpace.deleteWorkspace(name,path);
						
						try {
							 
							
					        // The folder's own name and its parent, on any platform. For example,
					        // "C:\a\ws" gives the name "ws" and the location "C:\a".
					        String updatedname = new File(textfield.getText()).getName();
					        String updatedLocation = new File(textfield.getText()).getParent();
					       
					        System.out.println(updatedname);
					        String location = new File(textfield.getText()).getParent();
					        
					        importWorkspaceController.fn_readExportList(updatedname,location);
					        
					        if(NativePath.isWorkspaceExists)
					        {
					        	// When the folder is already listed, its existing line is marked
					        	// current instead of a second one being added.
					        	updateCurrentListWhenDuplicateWorkspaceImported(updatedname, updatedLocation);
					        	External.createErrorDialog("IMPORTED_WORKSPACE_EXISTS",updatedname,"","Information");
					        	stage.close();
					        	return;
					        }
					        else
					        {
					        	workSpace.updateWorkspaceList(updatedname, location, "Description", "External_Current");
					        
					        // Rereads the file so floderName and floderLocation now name the
					        // relocated workspace.
					        fn_UpdateCurrentWorkspaceAfterImport();
														
								workSpace.getProductsFromFile();
								workSpace.fn_RefreshTableAfterSettinItAsCurrent();
															
								
								if(Scenario!=1) {
									workSpace.fn_Refresh();
								}
								
								else {
									
									OpenController_new controller = new OpenController_new();
								}
								
								workSpace.fn_refreshTableData();
					        }
					    } catch (IOException e) {
					        e.printStackTrace();
					    }
						
					}
					
				}
				
			}
			if(ignoreradio.isSelected())
			{
				
				browse.setDisable(true);
				textfield.setDisable(true);
			}

			// Reached after Remove, Ignore, a completed relocation, a caught IOException, or no
			// choice at all.
			stage.close();
		
		});
	}

	// Marks the matching entry as current and clears the flag from the previously current one
	private void updateCurrentListWhenDuplicateWorkspaceImported(String name,String path) {
		
		File recent = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
		BufferedReader bufferedReader = null;
		
		try {
			bufferedReader = new BufferedReader(new FileReader(recent));
			String temp = "";
			int Count=0;
			String line = "";
			while ((temp = bufferedReader.readLine()) != null) {
				
								
				// Blank lines and lines with fewer than three '<' fields are never appended, so
				// the rewrite drops them.
				if(!temp.equalsIgnoreCase("") && temp.split("<").length >= 3)
				{
					
					String workspaceName = temp.split("<")[0];
					String location = temp.split("<")[1];
					
					String []workspacetype=temp.split("<");
					String type=workspacetype[workspacetype.length-1];
					String []strings=type.split("_");
					
					if (workspaceName.equalsIgnoreCase(name)&&location.equalsIgnoreCase(path))
					{
						 // For example "ws<C:\a<x<External", with name "ws" and path "C:\a",
						 // becomes "ws<C:\a<Description<External_Current"; the third field is
						 // replaced by Description.
						 temp = workspaceName+"<"+ location+"<Description<" + strings[0]+"_Current";
						
					}
					
					else if (type.contains("Current")) 
					{	
							
						// Any other current line loses the flag: "old<D:\b<x<Local_Current"
						// becomes "old<D:\b<Description<Local". Lines of neither kind are kept
						// unchanged.
						temp = workspaceName+"<"+ location+"<Description<" + strings[0];
						System.out.println("Current workspace is already existing");
					}
					line = line + temp + "\r\n";
											
				}
				
			}
			bufferedReader.close();
			// The kept lines are rewritten once, after reading.
			FileWriter fileWriter = new FileWriter(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
			fileWriter.write(line);
			fileWriter.flush();
			fileWriter.close();	
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private void cancelButtonAction() {
		cancel.setOnAction((event) -> {

			stage.close();
		
		});
	}
	
	/**
	 * Copies the first two fields of each line whose last field contains Current into the shared
	 * OpenController_new fields, so the last such line wins; with no match or no file, the old
	 * values stay.
	 */
	public void fn_UpdateCurrentWorkspaceAfterImport() {

		String line = "";

		try {
			File file = new File(
					NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
			if (file.exists()) {
				// An exception while reading is printed and ends the scan, keeping whatever values
				// were found before it.
				try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				while ((line = br.readLine()) != null) {
					String[] str = line.split("<");

					if (str[str.length - 1].contains("Current")) {
						OpenController_new.floderName = str[0];
						OpenController_new.floderLocation = str[1];
					}
				}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setExternalDialogClass(workSpaceController workSpace) {
	this.workSpace=workSpace;
	}
	
	public void setExternalDialogClass1(TreeTableUtil treeTableUtil) {
		this.treeTableUtil=treeTableUtil;
	}
	
private void browseButtonAction() {
		
		browse.setOnAction((event) -> {
			fn_browseAction_workSpace();		
		});
		
}
private void fn_browseAction_workSpace() {
	// The title is set after the dialog returns and the start folder only once a folder is picked,
	// so both take effect from the next press; a cancelled dialog returns null and leaves the
	// field as it was.
	File selectedDirectory = directoryChooser.showDialog(stage);
	File defaultfile = new File(System.getProperty("user.home") + File.separator + "Documents");
	directoryChooser.setTitle("Browse workSpace");

	if (selectedDirectory != null) {
		  directoryChooser.setInitialDirectory(defaultfile);
	      textfield.setText(selectedDirectory.getAbsolutePath());}
	
}

}
