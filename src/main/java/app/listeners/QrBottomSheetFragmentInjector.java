package app.listeners;

/** The QR bottom sheet's injector (Hilt-style); the sheet has no injected fields, so it has no members. */
public interface QrBottomSheetFragmentInjector {
}
