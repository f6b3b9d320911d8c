/*
 * Builds a new AdRequestTask on each get() call from four injected providers: ad settings, a task
 * runner, an event emitter and a deferred ad signal.
 */
package unnamed;

public final class AdRequestTaskFactory implements ValueFactory {
    public final ValueProvider<AdSettings> firstProvider;
    public final ValueProvider<TaskRunner> secondProvider;
    public final ValueProvider<AdEventEmitter> thirdProvider;
    public final ValueProvider<DeferredValue<AdSignal>> fourthProvider;

    public AdRequestTaskFactory(ValueProvider<AdSettings> provider, ValueProvider<TaskRunner> provider2, ValueProvider<AdEventEmitter> provider3, ValueProvider<DeferredValue<AdSignal>> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        // Nothing is kept between calls. Every get() asks all four providers again, in field
        // order, and passes their results to a fresh task.
        return new AdRequestTask(
                this.firstProvider.get(),
                this.secondProvider.get(),
                this.thirdProvider.get(),
                this.fourthProvider.get()
        );
    }
}
