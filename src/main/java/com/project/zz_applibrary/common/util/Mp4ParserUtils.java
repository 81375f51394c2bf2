package com.project.zz_applibrary.common.util;

public class Mp4ParserUtils {
}
