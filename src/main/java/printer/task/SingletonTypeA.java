package printer.task;

/**
 * Lazily created singleton B16PrintTask, built by double-checked locking on the class with a
 * volatile instance field.
 */
public class SingletonTypeA extends B16PrintTask {
  public static volatile SingletonTypeA instance;
  
  public static SingletonTypeA getInstance() {
    if (instance == null)
      synchronized (SingletonTypeA.class) {
        if (instance == null)
          instance = new SingletonTypeA(); 
      }  
    return instance;
  }
}
