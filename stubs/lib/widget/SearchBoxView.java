// Stand-in for appcompat's SearchView as its text watcher casts it (not reachable: private members): called members only.
package widget;

public class SearchBoxView extends SearchBox {
}
