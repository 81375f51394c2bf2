package com.project.bmp_vesselpressure.network;

/**
 * 在役压力容器-接口
 */
public interface ApiServiceVps  {



}
