package com.quanenor.NetSim.PacketAnimation.view.NodePlacement;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.Simulation.UIElement.Elements.Arrow;
import com.quanenor.NetSim.PacketAnimation.view.grid.Grid3D.Mesh3DChartPanel;
import com.quanenor.NetSim.PacketAnimation.view.grid.mapViewClass;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.appInformation;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.util.Map;

import javafx.geometry.Point3D;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Cylinder;
import javafx.scene.shape.Line;
import javafx.scene.text.Font;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Transform;
import javafx.scene.transform.Translate;

/**
 * Draws each application's link as JavaFX nodes: onto the pane for 2D views, or into the shared 3D
 * maps in variables for Grid3D View.
 */
class ApplicationLink
{
	/**
	 * This function create and view link between Application Source and Destination
	 *
	 */
	void applicationLinkMain(AnchorPane pane,nodePlacementMain nodeObj)
	{
		// Every created node is also recorded in paneObjMap under the key paneObjMap.size(). Keys
		// are sequential only while nothing is removed; after a removal, a later put would
		// overwrite an existing entry.
		Map<Integer, Node> paneObjMap 	= nodeObj.getPaneObjMap();
		String environmentViewtype		= xmlConfig.guiINformationObj.getEnvironmentViewtype();
		// Must parse as a double. It divides the broadcast grid coordinates, so a length of 0
		// gives infinite positions.
		double length					= Double.parseDouble(xmlConfig.guiINformationObj.getEnvironmentLength());
		double screenWidth				= PacketAnimationMain.obj.getScreenWidth();

		Map<Integer,appInformation> applicationmap = xmlConfig.applicationInformationObj.getappinformation();//Get the application information

		/********************* Check App Information Exists or Not ************************/
		for(appInformation values: applicationmap.values())
		{
			/*******  PEER_TO_PEER and MULTICAST App not drawn ************/
			if(values.getAppType().equals("PEER_TO_PEER") || values.getAppMethod().equals("MULTICAST"))
			{

			}
			else if(values.getShowLine().equalsIgnoreCase("Don't show line"))
			{
				/************** App configured with Don't show line is not drawn *****************/
			}
			else
			{
				// The source is the first non-empty of Source, Client, Seeder and Device ID. The
				// application is skipped only when all four are empty.
				String sourceID = values.getSourceId();
				//If source ID empty then Check with Client ID
				if (sourceID.isEmpty())
					sourceID = values.getClientId();
				//If Client ID empty then Check with Seeder ID
				if (sourceID.isEmpty())
					sourceID = values.getSeederId();
				//If Seeder ID empty then Check with DeviceID ID
				if (sourceID.isEmpty())
					sourceID = values.getDeviceId();

				if (sourceID.isEmpty())//If All Sources Are Empty Then Continue Next Application
					continue;

				//Get Source Node Coordinates
				Map<String, Double> source = nodeObj.getCoordinates(nodeObj.getDevicePos(sourceID));

				double sourceX = 0;
				double sourceY = 0;
				double sourceZ = 0;
				
				/************************* Destination ID 0 means broadcast: draw arrows around the source node ***********************/
				if(values.getDestinationId().equals("0"))
				{
					// View names match ignoring case. Any value other than Grid View or Grid3D
					// View is drawn as the map view.
					if(environmentViewtype.equalsIgnoreCase("Grid View"))
					{
						double gripropertylat = 0;
						double gridpropertylon = 0;					
						/*********** if network name is satellite communication network then convert latlong using lat/lon grid properties *****************/
						if(xmlConfig.guiINformationObj.getNetworkName().equals("Satellite_Communication_Networks"))
						{
							gripropertylat = nodeObj.getGridPropertylat();
							gridpropertylon = nodeObj.getGetGridPropertylon();							
							// The satellite grid maps degrees to pixels so that minLon or minLat
							// lands at the offset, e.g. lon 80, minLon 70, factor 10, offset 50
							// gives 150.
							sourceX = source.get("X")*gridpropertylon + nodeObj.getOffset()-(variables.minLon *gridpropertylon);
							sourceY = source.get("Y")*gripropertylat + nodeObj.getOffset()-(variables.minLat *gripropertylat);
						}
						else
						{
							// Scales to the drawable width, e.g. zoom 1, X 250, width 1150, length
							// 500 gives 250*1000/500 = 500 plus the offset.
							sourceX = (variables.zoomLevel* source.get("X") * (screenWidth-150.0))/length + nodeObj.getOffset();
							sourceY = (variables.zoomLevel* source.get("Y") * (screenWidth-150.0))/length + nodeObj.getOffset();
						}
					}
					else if(environmentViewtype.equalsIgnoreCase("Grid3D View"))
					{
						sourceX = source.get("X");
						sourceY = source.get("Y");
						sourceZ = source.get("Z");
						
						double x1 = sourceX;
						double y1 = sourceY;
						double z1 = sourceZ;
						
						//Get Size And Length
						int size 	= Mesh3DChartPanel.size;
						// Uses parseInt, so a non-integer environment length such as "12.5" throws
						// here even though the double parse above accepted it.
						int gridSize= Integer.parseInt(xmlConfig.guiINformationObj.getEnvironmentLength());
						
						/***** Convert real time co-ordinate into visible True 3D Gird Meshpanel Area ********/
						x1 = (x1*size/gridSize);
						y1 = (y1*size/gridSize);
						z1 = (z1*size/gridSize);

						/*********** Draw Link From Down to UP ****************/
						x1 = x1-20;			// Mark - 1
						y1 = y1+20;			// Mark - 1

						/************* Convert All coordinates In Axes  ***********/
						int size1 = size/2;	// Map Center
						x1 =x1-size1;
						// Y and Z are measured from the centre with their sign flipped, so grid Y
						// grows opposite to JavaFX's downward Y axis.
						y1=size1-y1;
						z1=size1-z1;


						sourceX = x1;
						sourceY = y1;
						sourceZ = z1;

					}
					/*************************** If Map Viewer ***************************/
					else
					{

						double nodesourceX = mapViewClass.lon2Merc(source.get("X"));
						double nodesourceY = mapViewClass.lat2Merc(source.get("Y"));

						/******************* Calculate geo corodinate to GUI Mapviewer co-ordinates **************/
						sourceX = (screenWidth * (nodesourceX - mapViewClass.left)) / (mapViewClass.right - mapViewClass.left);
						// Linear fit of the Mercator value between left and right (or up and down)
						// onto 0..screenWidth. Both axes use the screen width.
						sourceY = (screenWidth * (nodesourceY - mapViewClass.up) / (mapViewClass.down - mapViewClass.up));
					}

					/************ Create 4 diagonal arrows for broadcast Information ************************/
					for( int i=-1; i<2; i+=2)
					{
						for( int j=-1; j <2; j+=2)
						{
							Arrow appArrow = new Arrow();

							//Set End X,Y Pointer Of the Arrow
							if(xmlConfig.guiINformationObj.getNetworkName().equals("Satellite_Communication_Networks"))
							{
								double gripropertylat = nodeObj.getGridPropertylat();
								double gridpropertylon = nodeObj.getGetGridPropertylon();	

								appArrow.setEndX(source.get("X")*gridpropertylon + nodeObj.getOffset()-(variables.minLon *gridpropertylon)+15.0+(65*i*variables.zoomLevel));
								appArrow.setEndY(source.get("Y")*gripropertylat + nodeObj.getOffset()-(variables.minLat *gripropertylat)+15.0+(65*j*variables.zoomLevel));
								appArrow.setStartX(source.get("X")*gridpropertylon + nodeObj.getOffset()-(variables.minLon *gridpropertylon)+20.0);
								appArrow.setStartY(source.get("Y")*gripropertylat + nodeObj.getOffset()-(variables.minLat *gripropertylat)+20.0);	

							}
							else
							{
								appArrow.setEndX((sourceX+15.0+(65*i*variables.zoomLevel)));
								appArrow.setEndY((sourceY+15.0+(65*j*variables.zoomLevel)));
								appArrow.setStartX(sourceX+20.0);
								appArrow.setStartY(sourceY+20.0);
							}						

							appArrow.setStrokeWidth(1.0);//Set Initial Arrow Width

							// An empty WIDTH keeps the initial width on both branches here. The
							// unicast path below falls back to 2.0 instead.
							if (!values.getColor().equalsIgnoreCase(""))
							{
								appArrow.setColor(Color.valueOf(values.getColor())); //Fetch Original Color in Tag COLOR
								if (!values.getWidth().equalsIgnoreCase(""))
									appArrow.setStrokeWidth(Double.valueOf(values.getWidth()));//Fetch Original width in Tag WIDTH
							}
							else //Assign Default Color to App
							{
								appArrow.setColor("Orange"); //Set App Default COlor
								if (!values.getWidth().equalsIgnoreCase(""))
									appArrow.setStrokeWidth(Double.valueOf(values.getWidth())); //Fetch Original width in Tag WIDTH
							}

							/*********** Add Object To 3D map or pane ********/
							if(environmentViewtype.equalsIgnoreCase("Grid3D View"))
							{
								appArrow.setTranslateZ(sourceZ);
								// In 3D, arrows are kept in applicationBroadcastMap with keys
								// 0..n-1 in creation order and are not added to the pane.
								variables.applicationBroadcastMap.put(variables.applicationBroadcastMap.size(), appArrow);
							}
							else
								pane.getChildren().add(appArrow);

							paneObjMap.put(paneObjMap.size(), appArrow); //Track object in pane map

						}
					}

					Label applabel = new Label(values.getName()+"_Broadcast");//Create A label

					// The label sits 20*zoom left of the source and 50*zoom below it.
					applabel.setLayoutX((sourceX-20.0*variables.zoomLevel));
					applabel.setLayoutY((sourceY+50.0*variables.zoomLevel));
					if(environmentViewtype.equalsIgnoreCase("Grid3D View"))
					{
						applabel.setTranslateZ(sourceZ);
						variables.applicationLabelMap.put(variables.applicationLabelMap.size(),applabel);
					}
					else
						pane.getChildren().add(applabel);
					applabel.setFont(new Font(13.0));
					applabel.setStyle("-fx-font: 13px Tahoma; -fx-stroke-width: 50; ");

					if (!values.getColor().equalsIgnoreCase(""))
					{
						applabel.setTextFill(Color.valueOf(values.getColor())); //Set Original Color
					}
					else
					{
						applabel.setTextFill(Color.valueOf("Orange")); //Set Default Color
					}
					paneObjMap.put(paneObjMap.size(), applabel); //Track object in pane map

				} //Destination ID = 0 means BROADCAST Application
				else
				{
					// The destination is the first non-empty of Destination, Server and Peer ID.
					// "0" never reaches here because it is handled as a broadcast above.
					String destID = values.getDestinationId();
					if (destID.isEmpty())
						destID = values.getServerId();
					if (destID.isEmpty())
						destID = values.getPeerId();
					if (destID.isEmpty())
						continue;
					//Get Destination Node Coordinates
					Map<String, Double> dest = nodeObj.getCoordinates(nodeObj.getDevicePos(destID));

					double destX = 0;
					double destY = 0;
					double destZ = 0;

					//Check Current Envirnoment Type And Set Co-ordinates
					if(environmentViewtype.equalsIgnoreCase("Grid View"))
					{
						Double gridProperty = nodeObj.getGridProperty(); //Get Calculate grid

						/*********** if network name is satellite communication network then convert latlong using lat/lon grid properties *****************/
						if(xmlConfig.guiINformationObj.getNetworkName().equals("Satellite_Communication_Networks"))
						{
							double gripropertylat = nodeObj.getGridPropertylat();
							double gridpropertylon = nodeObj.getGetGridPropertylon();							
							sourceX = source.get("X")*gridpropertylon + nodeObj.getOffset()-(variables.minLon *gridpropertylon);
							sourceY = source.get("Y")*gripropertylat + nodeObj.getOffset()-(variables.minLat *gripropertylat);
							destX = dest.get("X")*gridpropertylon + nodeObj.getOffset()-(variables.minLon *gridpropertylon);
							destY = dest.get("Y")*gripropertylat + nodeObj.getOffset()-(variables.minLat *gripropertylat);
						}
						else
						{
							//Convert all nodes coordinate to Grid View
							sourceX = source.get("X") * gridProperty + nodeObj.getOffset();
							sourceY = source.get("Y") * gridProperty + nodeObj.getOffset();
							destX = dest.get("X") * gridProperty + nodeObj.getOffset();
							destY = dest.get("Y") * gridProperty + nodeObj.getOffset();
						}

					}
					else if(environmentViewtype.equalsIgnoreCase("Grid3D View"))
					{
						sourceX = source.get("X");
						sourceY = source.get("Y");
						sourceZ = source.get("Z");
						
						destX = dest.get("X");
						destY = dest.get("Y");
						destZ = dest.get("Z");
						
						double x1 = sourceX;
						double y1 = sourceY;
						double z1 = sourceZ;
						
						double x2 = destX;
						double y2 = destY;
						double z2 = destZ;
						
						//Get Size And Length
						int size 	= Mesh3DChartPanel.size;
						int gridSize= Integer.parseInt(xmlConfig.guiINformationObj.getEnvironmentLength());
						
						/***** Convert real time co-ordinate into visible True 3D Gird Meshpanel Area ********/
						x1 = (x1*size/gridSize);
						y1 = (y1*size/gridSize);
						z1 = (z1*size/gridSize);

						/*********** Draw Link From Down to UP ****************/
						x1 = x1-20;			// Mark - 1
						y1 = y1+20;			// Mark - 1

						/************* Convert All coordinates In Axes  ***********/
						int size1 = size/2;	// Map Center
						x1 =x1-size1;
						y1=size1-y1;
						z1=size1-z1;
						
						/***** Convert real time co-ordinate into visible True 3D Gird Meshpanel Area ********/
						x2 = (x2*size/gridSize);
						y2 = (y2*size/gridSize);
						z2 = (z2*size/gridSize);

						/*********** Draw Link From Down to UP ****************/
						x2 = x2-20;			// Mark - 1
						y2 = y2+20;			// Mark - 1

						/************* Convert All coordinates In Axes  ***********/
						x2 =x2-size1;
						y2=size1-y2;
						z2=size1-z2;
						
						// Together with the earlier -20/+20 shifts these cancel. The net result is
						// x = x*size/gridSize - size/2 and y = size/2 - y*size/gridSize.
						x1 += 20;			// Mark - 1
						y1 += 20;			// Mark - 1
						x2 += 20;			// Mark - 1
						y2 += 20;			// Mark - 1
						
						Point3D origin 	= new Point3D(x1,y1, z1);
						Point3D target 	= new Point3D(x2,y2, z2);
						Point3D yAxis 	= new Point3D(0, 1, 0); // to determine the axis of rotation

						Point3D diff 	= target.subtract(origin);; // difference between two 3D points to find the length between them
						// A Cylinder is built along its own Y axis and centred on its origin, so
						// its height is the source-destination distance.
						double height	= diff.magnitude();

						Point3D mid 	= target.midpoint(origin);
						Translate moveToMidpoint = new Translate(mid.getX(), mid.getY(), mid.getZ());

						/// Find the desired rotation
						Point3D axisOfRotation 	= diff.crossProduct(yAxis);
						// The angle between the link direction and Y, about the axis perpendicular
						// to both, turns the cylinder onto the link.
						double angle			= Math.acos(diff.normalize().dotProduct(yAxis));

						//Rotate the cylinder to align with the start and end points
						Rotate rotateAroundCenter = new Rotate(-Math.toDegrees(angle), axisOfRotation);
						
						// create cylinder along Y axis, then move and rotate it between the two points
						final Cylinder cylinder	= new Cylinder(1.0, height);
						
						// JavaFX applies the last transform in the list first, so the cylinder is
						// rotated about its centre and then moved to the midpoint.
						cylinder.getTransforms().addAll(moveToMidpoint,rotateAroundCenter);
						if (!values.getColor().equalsIgnoreCase(""))
							cylinder.setMaterial(new PhongMaterial(Color.valueOf(values.getColor())));
						else
						{
							// With no configured colour, the per-type colour from AppColor is
							// used.
							String appColor	= AppColor.fnAppColor(values.getAppType());
							cylinder.setMaterial(new PhongMaterial(Color.valueOf(appColor)));
						}

						final Label label 	= new Label(values.getName());
						label.getTransforms().addAll(moveToMidpoint);
						if (!values.getColor().equalsIgnoreCase(""))
							label.setTextFill(Color.valueOf(values.getColor()));
						else
						{
							String appColor	= AppColor.fnAppColor(values.getAppType());
							label.setTextFill(Color.valueOf(appColor));
						}
						
						variables.applicationCylinderMap.put(variables.applicationCylinderMap.size(),cylinder);
						variables.applicationLabelMap.put(variables.applicationLabelMap.size(),label);
					}
					else
					{
						//Create and Draw Link Between Source and Destination App
						double nodesourceX = mapViewClass.lon2Merc(source.get("X"));
						double nodesourceY = mapViewClass.lat2Merc(source.get("Y"));

						double nodedestX = mapViewClass.lon2Merc(dest.get("X"));
						double nodedestY = mapViewClass.lat2Merc(dest.get("Y"));

						/******************* Calculate geo corodinate to GUI Mapviewer co-ordinates **************/
						sourceX = (screenWidth * (nodesourceX - mapViewClass.left)) / (mapViewClass.right - mapViewClass.left);
						sourceY = (screenWidth * (nodesourceY - mapViewClass.up) / (mapViewClass.down - mapViewClass.up));

						destX = (screenWidth * (nodedestX - mapViewClass.left)) / (mapViewClass.right - mapViewClass.left);
						destY = (screenWidth * (nodedestY - mapViewClass.up) / (mapViewClass.down - mapViewClass.up));
					}
					
					/************************** Create and Draw Arrow Between Source and Destination **************************************/
					double midX = (sourceX + (destX)) / 2.0 + 20.0;
					double midY = (sourceY + (destY)) / 2.0 + 20.0;
					String appColor 	= AppColor.fnAppColor(values.getAppType());
					Arrow appArrow 		= new Arrow();

					// In Grid3D View the arrow, line and label are still created and tracked in
					// paneObjMap but are not added to the pane.
					if(!environmentViewtype.equalsIgnoreCase("Grid3D View"))
						pane.getChildren().add(appArrow);

					appArrow.setEndX(midX);
					appArrow.setEndY(midY);
					appArrow.setStartX(sourceX+ 20.0);
					appArrow.setStartY(sourceY+ 20.0);

					// An empty WIDTH falls back to 2.0.
					if (!values.getWidth().equalsIgnoreCase(""))
						appArrow.setStrokeWidth(Double.valueOf(values.getWidth()));
					else
						appArrow.setStrokeWidth(2.0);

					if (!values.getColor().equalsIgnoreCase(""))
						appArrow.setColor(Color.valueOf(values.getColor()));
					else
						appArrow.setColor(appColor);

					paneObjMap.put(paneObjMap.size(), appArrow); //Track object in pane map

					/************************** Create and Draw Line Between Source and Destination **************************************/
					Line line = new Line();

					if(!environmentViewtype.equalsIgnoreCase("Grid3D View"))
						pane.getChildren().add(line);

					line.setEndX(destX + 20.0);
					line.setEndY(destY + 20.0);
					line.setStartX(midX);
					line.setStartY(midY);

					if (!values.getWidth().equalsIgnoreCase(""))
						line.setStrokeWidth(Double.valueOf(values.getWidth()));
					else
						line.setStrokeWidth(2.0);

					if (!values.getColor().equalsIgnoreCase(""))
						line.setStroke(Color.valueOf(values.getColor()));
					else
					{
						// The default colour is applied through CSS using the hex string from
						// AppColor.
						line.setStyle("-fx-stroke: "+ appColor +";");
					}
					paneObjMap.put(paneObjMap.size(), line); //Track object in pane map

					/************************** Create and Draw Label Between Source and Destination **************************************/
					Label appLabel = new Label(values.getName()); //Label Name Application
					appLabel.setLayoutX(midX);
					appLabel.setLayoutY(midY);
					
					if(!environmentViewtype.equalsIgnoreCase("Grid3D View"))
						pane.getChildren().add(appLabel);

					appLabel.setFont(new Font(13.0));
					if (!values.getColor().equalsIgnoreCase(""))
					{
						appLabel.setTextFill(Color.valueOf(values.getColor()));
						appLabel.setStyle("-fx-font: 13px Tahoma; -fx-stroke-width: 50; ");
					}
					else
						appLabel.setStyle("-fx-stroke: "+ appColor +";"+ "-fx-font: 13px Tahoma; -fx-stroke-width: 50; ");

					paneObjMap.put(paneObjMap.size(), appLabel); //Track object in pane map
				}
			}
		}
	}



}
