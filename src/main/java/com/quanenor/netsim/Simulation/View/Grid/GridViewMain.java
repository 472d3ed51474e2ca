package com.quanenor.NetSim.Simulation.View.Grid;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.UIElement.Elements.Arrow;

import java.text.DecimalFormat;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

public class GridViewMain {

	/**
	 * Pane created by the latest drawGrid call, kept so refresh can remove exactly that drawing
	 * before redrawing.
	 */
	private AnchorPane gridPane;

	public void drawGrid(AnchorPane grid) {

		// Each call builds a fresh pane and adds it to the container, so a repeat call without
		// refresh would stack a second grid.
		AnchorPane pane = new AnchorPane();
		gridPane = pane;
		grid.getChildren().add(pane);

		Double zoomLevel = Global.zoomLevel;
		Double gridLength;
		int labelX = 10;
		int labelY = 45;
		int gridSize = Global.gridSize;

		// The drawable length is the window width minus a 135 px margin; for example, a width of
		// 1135 gives 1000 px, and 1000 / 50 gives 20 px per cell.
		gridLength = (Global.width - 135);
		pane.setPrefHeight(Global.width);
		pane.setPrefWidth(Global.width);
		pane.setId("Grid background");
		double gridLengthPartition = (double) (gridLength) / 50;
		for (int i = 0; i < 51; i++) {
			Line line = new Line();

			line.setStartX(i * gridLengthPartition * zoomLevel + 75);
			line.setStartY(75);
			line.setEndX(i * gridLengthPartition * zoomLevel + 75);
			line.setEndY(gridLength * zoomLevel + 75);
			line.setStrokeWidth(0.25);
			line.setOpacity(0.5);

			// Only indices 0, 5, ..., 50 (11 lines) get the thicker stroke and a label.
			if (i % 5 == 0) {
				line.setStrokeWidth(0.5);
				line.setOpacity(0.5);
				Label l = null;
				
				if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
					
					// Stores the latitude span in Global as a side effect of drawing, and also
					// keeps it locally for computing the labels.
					Global.gridsize_lat = Global.max_latitude-Global.min_latitude;
					double grid1=Global.max_latitude-Global.min_latitude;

					// Interpolates linearly between min and max latitude; with min 10 and max 20,
					// i = 25 gives 15, formatted to at most two decimals.
					l = new Label((new DecimalFormat("##.##")).format(Global.min_latitude+((i*grid1)/50)));

					l.setLayoutY((i * gridLengthPartition * zoomLevel + 75) - 10);
					l.setMinWidth(50);
					l.setAlignment(Pos.BASELINE_RIGHT);
					l.setLayoutX(labelX);
					l.setTextFill(Color.web("#0076a3"));

					pane.getChildren().add(l);

				}
				
				else {
				

				// Integer arithmetic truncates the label; with gridSize 500, i = 5 gives 2500 / 50
				// = 50.
				l = new Label(String.valueOf((i * gridSize) / 50));
				l.setMinWidth(50);
				l.setLayoutX((i * gridLengthPartition * zoomLevel + 75) - 15);
				l.setLayoutY(labelY);
				l.setTextFill(Color.web("#0076a3"));

				pane.getChildren().add(l);
				}

				// After the last major line a unit label ("Degrees" or "Meters") is placed 45 px
				// past it.
				if (i == 50) {
					Label length = new Label();
					if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
						length.setText("Degrees");
					}
					else {
						length.setText("Meters");
					}
					length.setLayoutX(i * gridLengthPartition * zoomLevel + 120);
					length.setLayoutY(labelY);
					length.setTextFill(Color.web("#0076a3"));
					pane.getChildren().add(length);
				}

			}
			pane.getChildren().add(line);
		}

		// Second pass draws horizontal lines using the same spacing, zoom and offset.
		for (int i = 0; i < 51; i++) {
			Line line = new Line();

			line.setStartY(i * gridLengthPartition * zoomLevel + 75);
			line.setStartX(75);
			line.setEndY(i * gridLengthPartition * zoomLevel + 75);
			line.setEndX(gridLength * zoomLevel + 75);
			line.setStrokeWidth(0.25);
			line.setOpacity(0.5);

			if (i % 5 == 0) {
				line.setStrokeWidth(0.5);
				line.setOpacity(0.5);

				Label l = null;
				
				if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
					
					// Stores the longitude span in the Global field under its existing name.
					Global.getGridsize_long = Global.max_longitude-Global.min_longitude;
					double grid1=Global.max_longitude-Global.min_longitude;

					l = new Label((new DecimalFormat("##.##")).format(Global.min_longitude+((i*grid1)/50)));
					l.setLayoutX((i * gridLengthPartition * zoomLevel + 75) - 15);
					l.setLayoutY(labelY);
					l.setTextFill(Color.web("#0076a3"));

					pane.getChildren().add(l);

				}
				
				else {
				
				 l = new Label(String.valueOf((i * gridSize / 50)));
				l.setLayoutY((i * gridLengthPartition * zoomLevel + 75) - 10);
				l.setMinWidth(50);
				l.setAlignment(Pos.BASELINE_RIGHT);
				l.setLayoutX(labelX);
				l.setTextFill(Color.web("#0076a3"));

				pane.getChildren().add(l);
				}

				if (i == 50) {
					Label meter = new Label();
					
					meter.setLayoutY(i * gridLengthPartition * zoomLevel + 100);
					meter.setLayoutX(labelY);
					meter.setTextFill(Color.web("#0076a3"));
					if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
						meter.setText("Degrees");
					}
					else {
						meter.setText("Meters");
					}
					
					pane.getChildren().add(meter);
				}

			}
			pane.getChildren().add(line);
		}

		// y-axis
		Arrow l1 = new Arrow();
		// Both arrows start at 65 px, just outside the grid's 75 px origin, and end 25 px past the
		// far edge of the grid.
		pane.getChildren().add(l1);
		l1.setEndX(65);
		l1.setEndY(gridLength * zoomLevel + 100);
		l1.setStartX(65);
		l1.setStartY(65);
		l1.setStrokeWidth(1);

		// x-axis
		Arrow l2 = new Arrow();
		pane.getChildren().add(l2);
		l2.setEndY(65);
		l2.setEndX(gridLength * zoomLevel + 100);
		l2.setStartY(65);
		l2.setStartX(65);
		l2.setStrokeWidth(1);
	}


	/**
	 * Removes the pane from the last drawGrid call before drawing again, so only one grid exists
	 * after a zoom or size change.
	 */
	public void refresh(AnchorPane grid) {

		grid.getChildren().remove(gridPane);
		drawGrid(grid);
	}

}
