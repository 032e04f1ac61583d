// Stand-in for Lottie's com.airbnb.lottie.network.FileExtension (Lottie is not a dependency): called members only.
package app.cache.net;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String suffix;

    FileExtension(String suffix) {
        this.suffix = suffix;
    }
}
