/*
 * Adds nothing to ToggleView, and it is the type ClientListComponent binds.
 */
package com.project.bmp_vesselpressure.mvp.view;

import com.project.bmp_z_comm.contract.ToggleView;

public interface ClientListView extends ToggleView {

}
