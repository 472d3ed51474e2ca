/*
 * Configures the shared map view, keeping an offline tile cache under the application data folder,
 * and attaches handlers that feed map extents into the rest of the simulation. A background task
 * counts in steps while the view type is Map. Extent events are handled only when that counter is
 * unchanged or still below 10; a handled event rebuilds the Mercator mapping from the visible
 * extent and refreshes tab 0's layers. Selection extents are converted to screen coordinates and
 * drawn as a highlight.
 */
package com.quanenor.NetSim.Simulation.View.Grid;

import com.sothawo.mapjfx.Coordinate;
import com.sothawo.mapjfx.MapType;
import com.sothawo.mapjfx.MapView;
import com.sothawo.mapjfx.event.MapViewEvent;
import com.sothawo.mapjfx.offline.OfflineCache;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.logger;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javafx.scene.input.MouseEvent;

public class MapViewMain {

	/**
	 * Counters written by the background task and the bounding-extent handler, and read by that
	 * handler to decide whether an event is handled.
	 */
	private int previouscounter = 0;
	private int currentcounter = 0;
	
	public MapView drawMap() {

		OfflineCache offlineCache = Variables.mapView.getOfflineCache();

		Variables.mapView.setMapType(MapType.OSM);
		Variables.mapView.setZoom(Global.zoomLevel*6);
		Variables.mapView.setVisible(true);
		Variables.mapView.setCenter(new Coordinate(Global.mapCentre.getKey(), Global.mapCentre.getValue()));
		// Tile cache location; if the directory cannot be created, the error is logged and the map
		// is still initialized without the cache.
		final String cacheDir = Global.appData+"/mapjfx";
		try {
			Files.createDirectories(Paths.get(cacheDir));
			offlineCache.setCacheDirectory(cacheDir);
			offlineCache.setActive(true);
		} catch (IOException e) {
			logger.log("could not activate offline cache" + e);
		}

		Variables.mapView.initialize();
		
		// Background counter used to decide when map extent changes trigger a refresh
		Runnable task = () -> {
			// Loops until the view type leaves Map; previouscounter holds the value from before
			// each increment, and the counter wraps back to 0 at multiples of 1000.
			currentcounter = 0;
			while(Global.viewType_2 == Enums.viewType.Map) {
				previouscounter = currentcounter;
				Methods.initialDelay("drawMap", 100);
				currentcounter++;
				Methods.initialDelay("drawMap", 100);
				if(currentcounter % 1000 == 0)
					currentcounter = 0;
			}
		};
		// Runs on the shared thread pool so the loop's delays do not block the JavaFX thread.
		Global.threadPool.execute(task);

		Variables.mapView.addEventFilter(MouseEvent.MOUSE_MOVED, event -> {});

		Variables.mapView.addEventHandler(MapViewEvent.MAP_BOUNDING_EXTENT, event -> {
			event.consume();
			// An extent event is handled when the counter matches its last snapshot or is still
			// below 10; handling it also increments the counter.
			if(previouscounter == currentcounter || currentcounter < 10) {
				Global.mapExtenet = event.getExtent();
				double screenWidth = SimulationMain.variablesObj.getMainStage().getWidth();
				double screenHeight = SimulationMain.variablesObj.getMainStage().getHeight();

				// Longitude gives the left and right bounds; the extent's minimum latitude is
				// passed as up and its maximum as down.
				double left = Global.mapExtenet.getMin().getLongitude();
				double right = Global.mapExtenet.getMax().getLongitude();
				double up = Global.mapExtenet.getMin().getLatitude();
				double down = Global.mapExtenet.getMax().getLatitude();

				MercatorMap mercatorMap = new MercatorMap(screenWidth, screenHeight, down, up, left, right);

				SimulationMain.variablesObj.setMercatorMap(mercatorMap);

				// Refreshes every layer except the grid; drop-pane resizing applies only in grid
				// view.
				SimulationMain.variablesObj.getMainTabObj().refresh_New(false, true, true, true, true, true, true);
				currentcounter++;
			}

		});
		
		Variables.mapView.addEventHandler(MapViewEvent.MAP_EXTENT, event -> {
			event.consume();
			Global.selectedMapExtenet = event.getExtent();

			// The selected extent's corners are converted to screen coordinates and passed to tab
			// 0's Drop to draw the highlight.
			double x1 = Methods.gridtoScreenCoordinateX(Global.selectedMapExtenet.getMin().getLongitude());
			double y1 = Methods.gridtoScreenCoordinateY(Global.selectedMapExtenet.getMin().getLatitude());
			double x2 = Methods.gridtoScreenCoordinateX(Global.selectedMapExtenet.getMax().getLongitude());
			double y2 = Methods.gridtoScreenCoordinateY(Global.selectedMapExtenet.getMax().getLatitude());

			SimulationMain.variablesObj.getDropObj(0).addNodeHIghlight(x1, y1, x2, y2);
		});

		return Variables.mapView;
	}
		

	/**
	 * Returns the map centre's latitude, and getCentreY returns its longitude.
	 */
	public double getCentreX() {
		Coordinate center = Variables.mapView.getCenter();

		return center.getLatitude();

	}

	public double getCentreY() {
		Coordinate center = Variables.mapView.getCenter();

		return center.getLongitude();

	}

	public double getZoomlevel() {
		return Variables.mapView.getZoom();
	}
}
