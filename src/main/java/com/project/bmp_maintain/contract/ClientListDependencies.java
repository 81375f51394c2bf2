/*
 * View contract for the client list screen, adding nothing beyond ToggleView.
 */
package com.project.bmp_maintain.contract;

import com.project.bmp_z_comm.contract.ToggleView;

public interface ClientListDependencies extends ToggleView {
    
}
