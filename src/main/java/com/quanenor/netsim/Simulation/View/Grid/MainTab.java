/*
 * Builds the simulation's tab area and keeps a single scroll pane and grid pane that are moved
 * between tabs as the user switches. initialized picks the map, 2D grid or 3D chart background
 * from the view type and then creates the "Main" tab. Each tab owns a drop pane, registered in the
 * shared drop-pane map under its tab index and wired to a Drop object. refresh_New lets other code
 * redraw selected layers after a zoom or extent change.
 */
package com.quanenor.NetSim.Simulation.View.Grid;

import com.sothawo.mapjfx.MapView;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.logger;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.AnchorPane;

public class MainTab {
	private GridViewMain gridViewObj = new GridViewMain();
	private Grid3DViewMain grid3DViewObj = new Grid3DViewMain();
	/**
	 * The grid pane and scroll pane are shared by all tabs; only the drop pane inside the grid
	 * pane changes with the selected tab.
	 */
	private AnchorPane mainGridPane = new AnchorPane();
	private AnchorPane currDropPane = new AnchorPane();
	private ScrollPane scrollPane = new ScrollPane();
	private MapView mapView;
	private Node cursorPane;

	/**
	 * Observable index of the selected tab, updated by the selection listener so other code can
	 * react to tab changes.
	 */
	private IntegerProperty currentTab = new SimpleIntegerProperty();

	public void initialized() {

		TabPane tabPane = new TabPane();
		SimulationMain.variablesObj.setGridTabs(tabPane);
		tabPane.getStylesheets().add("/CSS/JFX-tab.css");
		// Detaches the old drop pane before both panes are replaced, so a re-initialization does
		// not leave it inside the discarded grid pane.
		mainGridPane.getChildren().remove(currDropPane);
		mainGridPane = new AnchorPane();
		currDropPane = new AnchorPane();
		Methods.setBackGroundColor(mainGridPane);
		
		// The background must be drawn before addMainTab, because map and 3D views place their
		// content inside currDropPane, which becomes tab 0's drop pane.
		if (Methods.viewTypeMap())
			mapView();
		else if (Methods.viewTypeGrid())
			gridView();
		else if (Methods.viewType3DGrid())
			grid3DView();
		addMainTab();
		
		logger.log("View Type", Global.viewType_2);

		// On a tab switch the shared scroll pane leaves the old tab, the grid pane swaps in the
		// drop pane registered under the new index, and the scroll pane becomes the new tab's
		// content.
		tabPane.getSelectionModel().selectedIndexProperty()
				.addListener((ObservableValue<? extends Number> observable, Number oldValue, Number newValue) -> {

					ObservableList<Tab> tabsList = tabPane.getTabs();

					tabsList.get(oldValue.intValue()).setContent(null);
					mainGridPane.getChildren().remove(currDropPane);
					// Relies on the drop-pane map key matching the tab's position in the tab list,
					// which holds while tabs are only appended.
					currDropPane = SimulationMain.variablesObj.getDropPaneMap().get(newValue.intValue());
					mainGridPane.getChildren().add(currDropPane);

					scrollPane.setContent(mainGridPane);
					
					tabsList.get(newValue.intValue()).setContent(scrollPane);
					currentTab.setValue(newValue.intValue());

				});

	}

	/**
	 * Sets up tab 0 from currDropPane, registers it under key 0, and selects it.
	 */
	private void addMainTab() {
		final Tab tab = new Tab();
		tab.setClosable(false);
		tab.setText("Main");

		double screenWidth = SimulationMain.variablesObj.getMainStage().getWidth();
		double screenHeight = SimulationMain.variablesObj.getMainStage().getHeight();

		AnchorPane dropPane = currDropPane;
		dropPane.setPrefHeight(screenHeight);
		dropPane.setPrefWidth(screenWidth);
		if (Methods.viewTypeMap()) {
			dropPane.setLayoutX(0);
			dropPane.setLayoutY(0);
			dropPane.setPrefHeight(screenHeight);
			dropPane.setPrefWidth(screenWidth);
		} else if (Methods.viewTypeGrid()) {
			// In grid view the drop pane is offset 55 px and given a square size equal to the
			// window width.
			dropPane.setLayoutX(55);
			dropPane.setLayoutY(55);
			dropPane.setPrefHeight(screenWidth);
			dropPane.setPrefWidth(screenWidth);
		} else if (Methods.viewType3DGrid()) {
			dropPane.setLayoutX(0);
			dropPane.setLayoutY(0);
			dropPane.setPrefHeight(screenHeight);
			dropPane.setPrefWidth(screenWidth);
		}
		dropPane.toFront();
		
		
		// Drop wiring happens before the pane is registered in the map, using the fixed index 0.
		deviceDrop(dropPane, 0);
		dropPane.setId("dropPane");
		
		mainGridPane.getChildren().add(dropPane);

		SimulationMain.variablesObj.getGridTabs().getTabs().add(tab);
		
		scrollPane.setContent(mainGridPane);
		tab.setContent(scrollPane);
		
		SimulationMain.variablesObj.getDropPaneMap().put(0, dropPane);
		
		// The selection listener is registered later in initialized, so the Main tab's content is
		// set directly above rather than by the listener.
		SimulationMain.variablesObj.getGridTabs().getSelectionModel().select(tab);
		
	}

	/**
	 * Adds a tab with its own new drop pane; the tab gets no content until it is selected and the
	 * listener moves the shared scroll pane into it.
	 */
	public void addTab(String name) {

		logger.logEvents(name);
		final Tab tab = new Tab();
		tab.setClosable(false);
		tab.setText(name);

		AnchorPane dropPane = new AnchorPane();

		double screenWidth = SimulationMain.variablesObj.getMainStage().getWidth();
		double screenHeight = SimulationMain.variablesObj.getMainStage().getHeight();

		if (Methods.viewTypeMap()) {
			dropPane.setLayoutX(0);
			dropPane.setLayoutY(0);
			dropPane.setPrefHeight(screenHeight);
			dropPane.setPrefWidth(screenWidth);
		} else if (Methods.viewTypeGrid()) {
			dropPane.setLayoutX(75);
			dropPane.setLayoutY(75);
			dropPane.setPrefHeight(screenWidth);
			dropPane.setPrefWidth(screenWidth);
		}
		// The map size is read before the put below, so Drop and the map both use the same index;
		// for example, with only Main registered, the new tab gets index 1.
		deviceDrop(dropPane, SimulationMain.variablesObj.getDropPaneMap().size());

		SimulationMain.variablesObj.getGridTabs().getTabs().add(tab);

		// In 3D view neither layout branch above runs, so this drop pane keeps its default
		// position and size.
		SimulationMain.variablesObj.getDropPaneMap().put(SimulationMain.variablesObj.getDropPaneMap().size(), dropPane);

	}

	private void gridView() {
		double screenWidth = SimulationMain.variablesObj.getMainStage().getWidth();
		double screenHeight = SimulationMain.variablesObj.getMainStage().getHeight();
		logger.log("Screen Size",screenHeight, screenWidth);

		mainGridPane.setPrefHeight(screenHeight);
		mainGridPane.setPrefWidth(screenWidth);
		gridViewObj.drawGrid(mainGridPane);
		cursorPane = mainGridPane;
	}

	public void grid3DView() {
		double screenWidth = SimulationMain.variablesObj.getMainStage().getWidth();
		double screenHeight = SimulationMain.variablesObj.getMainStage().getHeight();
		logger.log("Screen Size",screenHeight, screenWidth);

		mainGridPane.setPrefHeight(screenHeight);
		mainGridPane.setPrefWidth(screenWidth);
		grid3DViewObj.showChart(currDropPane);
		cursorPane = currDropPane;
		
	}

	private void mapView() {
		double screenWidth = SimulationMain.variablesObj.getMainStage().getWidth();
		double screenHeight = SimulationMain.variablesObj.getMainStage().getHeight();
		logger.log("Screen Size",screenHeight, screenWidth);
		MapViewMain mapViewMain = new MapViewMain();
		mapView = mapViewMain.drawMap();
		mapView.setId("Map Pane ");
		mapView.setPrefHeight(screenHeight);
		mapView.setPrefWidth(screenWidth);

		currDropPane.getChildren().add(mapView);
		cursorPane = mapView;
	}

	private void deviceDrop(AnchorPane dropPane, int tab) {
		Drop dropObj = new Drop();
		dropObj.initialize(dropPane, tab);
		SimulationMain.variablesObj.addDropObj(dropObj);

	}

	/**
	 * Each flag selects one layer to refresh, and the layers run in the order written; the device,
	 * link and building refreshes act on the Drop of tab 0.
	 */
	public void refresh_New(Boolean grid, Boolean dropPane, Boolean setBounds, Boolean specificUI, Boolean device,
			Boolean link, Boolean building) {

		Drop drop = SimulationMain.variablesObj.getDropObj(0);
		if (grid) {
			if (Global.viewType_2 == Enums.viewType.Grid) {
				gridViewObj.refresh(mainGridPane);
			} else if (Global.viewType_2 == Enums.viewType.Map) {
				// Map zoom is kept at six times the global zoom level, the same factor drawMap
				// uses.
				if (mapView.getZoom() != (Global.zoomLevel * 6))
					mapView.setZoom(Global.zoomLevel * 6);
			}
		}

		if (dropPane) {
			if (Methods.viewTypeGrid()) {
				double absolutezoom = Global.zoomLevel * 150;
				// Removing and re-adding the drop pane moves it to the end of the child list, so
				// it draws above a grid that has just been redrawn.
				mainGridPane.getChildren().remove(currDropPane);
				mainGridPane.getChildren().add(currDropPane);
				double screenWidth = SimulationMain.variablesObj.getMainStage().getWidth();
				screenWidth = screenWidth - absolutezoom;
				// With a 1200 px stage at zoom 1 the size is (1200 − 150) × 1 = 1050; at zoom 2 it
				// is (1200 − 300) × 2 = 1800.
				currDropPane.setPrefWidth(screenWidth * Global.zoomLevel);
				currDropPane.setPrefHeight(screenWidth * Global.zoomLevel);
			}

			else if (Methods.viewTypeMap()) {
			}
		}

		if (setBounds)
			Methods.setGridBounds();

		if (specificUI)
			drop.refreshNetworkSpecificUI();

		if (device) {
			drop.getDeviceDropObj().refreshZoom();
			drop.getAppDropObj().drawApplicaion();
		}
		if (building) {
			drop.getBuildingDropObj().fn_RefreshBuilding();

		}
		if (link) {
			drop.getLinkDropObj().redrawAllLinks();
			
		}
		
		// For the 5G NR mmWave network the window title shows the SA/NSA mode, the NSA option when
		// not SA, and the workspace name.
		if(Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
			if(Global.saornsa.equalsIgnoreCase("SA")) {
				SimulationMain.primaryStage.setTitle("5G-NR_"+Global.saornsa+". Workspace Name: " +Global.workspaceName+ ". Experiment Name: ");
			}
			else {
			
				SimulationMain.primaryStage.setTitle("5G-NR_"+Global.saornsa+"_"+
					Global.nsaoption+". Workspace Name: " 
					+Global.workspaceName+ ". Experiment Name: ");
			}
		}
	}

	public IntegerProperty currentTabProperty() {

		return currentTab;
	}

	public ScrollPane getScrollPane() {

		return scrollPane;
	}

	public AnchorPane getMainGridPane() {

		return mainGridPane;
	}

	/**
	 * Node set by the chosen view: the grid pane, the 3D drop pane or the map view.
	 */
	public Node getCursorPane() {

		return cursorPane;
	}
	
	
	
}
