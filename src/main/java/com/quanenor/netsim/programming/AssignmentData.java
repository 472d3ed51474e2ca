/*
 * Holds three counts for an assignment calculation (sites, concentrators and sites per
 * concentrator), each set and read through plain accessors.
 */
package com.quanenor.netsim.programming;

class AssignmentData {

    //Variable  Declaration
    private int nNoofSites;
    private int nNoofConcentrators;
    private int nSitesPerConcentrators;

    /**
     * Resets all three counts to 0, the same state as a new instance.
     */
    public void clear() {
        this.nNoofSites = 0;
        this.nNoofConcentrators = 0;
        this.nSitesPerConcentrators = 0;
    }

    public void setSites(int nSites) {
        this.nNoofSites = nSites;
    }

    public int getSites() {
        return nNoofSites;
    }

    public void setConcentrators(int nConcentrators) {
        this.nNoofConcentrators = nConcentrators;

    }

    public int getConcentrators() {
        return nNoofConcentrators;
    }

    public void setSitesPerConcentrators(int nSitesPerConcentrators) {
        this.nSitesPerConcentrators = nSitesPerConcentrators;
    }

    public int getSitesPerConcentrators() {

        return nSitesPerConcentrators;
    }
}
