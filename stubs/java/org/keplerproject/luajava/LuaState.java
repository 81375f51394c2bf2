// Stand-in for LuaJava's LuaState (the Lua C API as Java calls), run by the luaj interpreter
// (org.luaj:luaj-jse): scripts really run. The Lua stack is kept here as a list of luaj values;
// indexes count from 1 at the bottom or from -1 at the top, as in Lua. Java objects are pushed
// through luaj's CoerceJavaToLua; errors leave their message on the stack and give a non-zero
// result, as lua_pcall and luaL_dostring do.
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.util.ArrayList;
import java.util.List;

public class LuaState {
    public static final int LUA_ERRRUN = 2;
    public static final int LUA_MULTRET = -1;

    private final Globals globals = new Globals();
    private final List<LuaValue> stack = new ArrayList<>();

    LuaState() {
        LoadState.install(globals);
        LuaC.install(globals);
    }

    /** Loads the standard libraries (base, package, bit32, table, string, coroutine, math, io, os, luajava). */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        globals.load(new LuajavaLib());
    }

    /** Runs a chunk; its results are pushed. 0 on success, else the error message is pushed. */
    public int LdoString(String chunk) {
        try {
            pushAll(globals.load(chunk, "=string").invoke(), LUA_MULTRET);
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRRUN;
        }
    }

    public void getGlobal(String name) {
        push(globals.get(name));
    }

    public void setGlobal(String name) {
        globals.set(name, pop());
    }

    public void newTable() {
        push(new LuaTable());
    }

    /** t[k] = v, with t at index, v on the top and k below it; k and v are popped. */
    public void setTable(int index) {
        LuaValue table = get(index);
        LuaValue value = pop();
        LuaValue key = pop();
        table.set(key, value);
    }

    public void pushString(String value) {
        push(value == null ? LuaValue.NIL : LuaValue.valueOf(value));
    }

    public void pushInteger(int value) {
        push(LuaValue.valueOf(value));
    }

    public void pushBoolean(boolean value) {
        push(LuaValue.valueOf(value));
    }

    public void pushJavaObject(Object value) {
        push(CoerceJavaToLua.coerce(value));
    }

    /**
     * Calls the function below the nArgs arguments on the top; function and arguments are popped
     * and nResults results pushed (all of them for LUA_MULTRET). 0 on success, else LUA_ERRRUN
     * with the error message pushed.
     */
    public int pcall(int nArgs, int nResults, int errFunc) {
        int base = stack.size() - nArgs - 1;
        if (base < 0) {
            push(LuaValue.valueOf("attempt to call a value that is not on the stack"));
            return LUA_ERRRUN;
        }
        LuaValue function = stack.get(base);
        LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]);
        stack.subList(base, stack.size()).clear();
        try {
            pushAll(function.invoke(LuaValue.varargsOf(args)), nResults);
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRRUN;
        }
    }

    /** The string (or number, as a string) at index, else null. */
    public String toString(int index) {
        LuaValue value = get(index);
        return value.isstring() ? value.tojstring() : null;
    }

    private void pushAll(Varargs results, int count) {
        int n = count == LUA_MULTRET ? results.narg() : count;
        for (int i = 1; i <= n; i++) {
            push(results.arg(i));
        }
    }

    private void push(LuaValue value) {
        stack.add(value);
    }

    private LuaValue pop() {
        return stack.isEmpty() ? LuaValue.NIL : stack.remove(stack.size() - 1);
    }

    private LuaValue get(int index) {
        int position = index > 0 ? index - 1 : stack.size() + index;
        return position >= 0 && position < stack.size() ? stack.get(position) : LuaValue.NIL;
    }

    /** Closes the state: its stack is dropped. */
    public void close() {
        stack.clear();
    }
}
