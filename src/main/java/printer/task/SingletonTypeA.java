package printer.task;

public class SingletonTypeA extends B16PrintTask {
  public static volatile SingletonTypeA instance6;
  
  /**
   * Lazily creates one shared instance, locking on the class only while the field is still null.
   */
  public static SingletonTypeA getInstance7() {
    if (instance6 == null)
      synchronized (SingletonTypeA.class) {
        if (instance6 == null)
          instance6 = new SingletonTypeA(); 
      }  
    return instance6;
  }
}
