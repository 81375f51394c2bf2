package com.project.bmp_pipePublic.mvp.contract;

import com.project.bmp_z_comm.contract.ToggleView;

/**
 * Declares nothing beyond ToggleView. ClientListComponent binds this type as its view.
 */
public interface ClientListView extends ToggleView {

}
