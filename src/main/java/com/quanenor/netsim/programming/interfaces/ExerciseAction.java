/*
 * Declares three callbacks an exercise implementation supplies; objFile, as an interface field, is
 * implicitly public static final and always null.
 */
package com.quanenor.netsim.programming.interfaces;

import java.awt.event.ActionEvent;
import java.io.File;

abstract public interface ExerciseAction {

    File objFile = null;

    public abstract void fnLinkActionPerformed(ActionEvent Ae);

    public abstract void fnRefreshActionPerformed(ActionEvent Ae);

    public abstract void fnDeleteTextFiles();
}
