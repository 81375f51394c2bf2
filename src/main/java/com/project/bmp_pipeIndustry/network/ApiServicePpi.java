/*
 * Declares an interface with no members, so it defines no calls yet.
 */
package com.project.bmp_pipeIndustry.network;

public interface ApiServicePpi {

}
