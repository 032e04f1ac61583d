// Stand-in for an unidentified library class (a value TransformCollector mode 1 forwards): called members only.
package feature;

public class Feature {
}
