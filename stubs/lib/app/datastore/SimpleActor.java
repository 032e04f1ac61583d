// Stand-in for datastore-core's SimpleActor (its fields are private): called members only.
package app.datastore;

public final class SimpleActor {
    public Object scope;
    public Object consumeMessage;
    public Object messageQueue;
    public Object remainingMessages;
}
