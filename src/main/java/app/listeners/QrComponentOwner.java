package app.listeners;

/** Marks the activity component as the injector of GenerateQRCodeActivity (cast to in ActivityInjector). */
public interface QrComponentOwner {
}
