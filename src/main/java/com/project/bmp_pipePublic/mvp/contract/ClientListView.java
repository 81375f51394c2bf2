package com.project.bmp_pipePublic.mvp.contract;

import com.project.bmp_z_comm.contract.PageStateView;

/**
 * Declares nothing beyond PageStateView. ClientListComponent binds this type as its view.
 */
public interface ClientListView extends PageStateView {

}
