// Stand-in for a DataStore State kind that datastore-core 1.1.7 does not have: marker only.
package app.datastore;

public interface UnexpectedState {
}
