// Stand-in for Luban (image compression library, not served by a registry): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
