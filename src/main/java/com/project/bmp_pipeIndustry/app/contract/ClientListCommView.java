package com.project.bmp_pipeIndustry.app.contract;

import com.project.bmp_z_comm.contract.ToggleView;

/**
 * Adds nothing to ToggleView; it is the view type the client list component binds.
 */
public interface ClientListCommView extends ToggleView {
}
