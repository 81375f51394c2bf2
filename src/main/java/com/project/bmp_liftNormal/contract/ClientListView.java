/*
 * Adds no methods to ToggleView, giving the client list component its own view type to bind.
 */
package com.project.bmp_liftNormal.contract;

import com.project.bmp_z_comm.contract.ToggleView;

public interface ClientListView extends ToggleView {

}
