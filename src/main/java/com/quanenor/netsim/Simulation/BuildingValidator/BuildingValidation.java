/*
 * Geometric checks against the buildings and devices held by the first drop object in
 * SimulationMain.variablesObj. Buildings are treated as axis-aligned rectangles from (x1, y1) to
 * (x2, y2), parsed from their coordinate strings on every call.
 */
package com.quanenor.NetSim.Simulation.BuildingValidator;

import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.logger;

import java.util.Map;

public class BuildingValidation
{
    /**
     * Returns the ID of the first building, in the map's iteration order, that strictly contains
     * the point, and records it in the device position map, where 0 means no building. Strict
     * comparisons put edge points outside: with x1=0 and x2=10, a point at x=10 yields 0.
     */
    public int isPositionInsideBuilding(int deviceID, double x, double y )
    {
        logger.log( x + " x" );
        logger.log( y + " y" );

        for ( Map.Entry<Integer, BuildingPropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().entrySet() )
        {
            if( x > Double.parseDouble( entry.getValue().getX1Cord() ) && x < Double.parseDouble( entry.getValue().getX2Cord() ) &&
                y > Double.parseDouble( entry.getValue().getY1Cord() ) && y < Double.parseDouble( entry.getValue().getY2Cord() ) )
            {
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePositionMap().put( deviceID, entry.getValue().getBuildingID() );
                return entry.getValue().getBuildingID();
            }
        }
        SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePositionMap().put( deviceID, 0 );
        return 0;
    }

    // Returns false when the rectangle overlaps an existing building (other than one starting at the same x1).
    public boolean isOverlapping( double x1, double y1, double x2, double y2 )
    {
        for ( Map.Entry<Integer, BuildingPropertyClass> entry : SimulationMain.variablesObj.getDropObj( 0 ).getBuildingDropObj().getBuildingPropertyClassMap().entrySet() )
        {
            // Separating-axis test: a building lying entirely to one side is skipped. Equal edges
            // are not skipped, so a rectangle whose x1 equals a building's x2 counts as
            // overlapping.
            if( x1 > Double.valueOf( entry.getValue().getX2Cord() ) ||
                    x2 < Double.valueOf( entry.getValue().getX1Cord() ) || y1 > Double.valueOf( entry.getValue().getY2Cord() ) ||
                    y2 < Double.valueOf( entry.getValue().getY1Cord() ) )
            {
                continue;
            }
            // A building with the same x1 is ignored whatever its other bounds are.
            if( x1 == Double.valueOf( entry.getValue().getX1Cord() ) )
            {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns false when any LTE_gNB device, with its type compared ignoring case, lies strictly
     * inside the rectangle; otherwise true, including when there are no devices.
     */
    public boolean isgNBNodeExists( double x1, double y1, double x2, double y2 )
    {
        if( SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().size() > 0  )
        {
            for ( Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj( 0 ).getDeviceDropObj().getDevicePropertyClassMap().entrySet() )
            {
                if ( SimulationMain.variablesObj.getDropObj( 0 ).getDeviceDropObj().getTotalDeviceNumber() > 0 )
                {
                    if(entry.getValue().getTypeOfDev().equalsIgnoreCase( "LTE_gNB" ) )
                    {
                        logger.log( entry.getValue().getTypeOfDev() );

                        if ( Double.valueOf( entry.getValue().getXCord() ) > x1 && Double.valueOf( entry.getValue().getXCord() ) < x2 &&
                                    Double.valueOf( entry.getValue().getYCord() ) > y1 && Double.valueOf( entry.getValue().getYCord() ) < y2 )
                        {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
