package unnamed;

/**
 * A simple {@code Runnable} which takes a name to be used for the underlying thread's name
 * (set on entering {@link #run()} and restored on exiting).
 */
public abstract class NamedRunnable implements Runnable
{
    public final String name;

    public NamedRunnable(String format, Object... args)
    {
        this.name = StringFormatter.format(format, args);
    }

    @Override
    final public void run()
    {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try
        {
            doWork();
        } finally
        {
            Thread.currentThread().setName(oldName);
        }
    }

    abstract public void doWork();
}
