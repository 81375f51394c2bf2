package printer.task;

/**
 * StatusQueryTask subclass that only passes its model to the parent constructor.
 */
public class ModelFactoryB extends StatusQueryTask {
    public ModelFactoryB(int model) {
        super(model);
    }
}
