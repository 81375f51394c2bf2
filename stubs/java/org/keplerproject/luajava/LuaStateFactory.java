// Stand-in for LuaJava's LuaStateFactory: makes a LuaState run by the luaj interpreter
// (org.luaj:luaj-jse) instead of the native Lua library.
package org.keplerproject.luajava;

public final class LuaStateFactory {
    private LuaStateFactory() {
    }

    public static LuaState newLuaState() {
        return new LuaState();
    }
}
