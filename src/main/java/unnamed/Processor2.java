package unnamed;

public interface Processor2 extends FusableSource, Subscription {
}
