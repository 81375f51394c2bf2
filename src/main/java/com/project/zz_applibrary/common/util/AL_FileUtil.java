package com.project.zz_applibrary.common.util;

public class AL_FileUtil {
}
