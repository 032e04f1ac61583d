/*
 * Final-field value that records type usage, flexibility, rawness, annotation-parameter context,
 * the type parameters visited so far and an optional default type. Callers derive variants with
 * copy(), picking through a bit mask which fields come from the argument. They compare instances
 * with equals and hashCode, which both leave visitedTypeParameters out.
 */
package app.types.attrs;

import java.util.Set;

import runtime.Intrinsics;

import types.FinishSettingsLambda;
import types.QrSizeCoroutine;

/**
 * Attributes for types coming from Java
 *
 * @param typeUsage                how this type is used
 * @param flexibility              the flexibility of this type
 * @param isRaw                    whether this type is raw
 * @param isForAnnotationParameter whether this type is used for an annotation parameter
 * @param visitedTypeParameters    the type parameters visited so far
 * @param defaultType              the default type, if any
 */
public final class JavaTypeAttributes {
	public final FinishSettingsLambda typeUsage;
	public final Flexibility flexibility;
	public final boolean isRaw;
	public final boolean isForAnnotationParameter;
	public final Set visitedTypeParameters;
	public final QrSizeCoroutine defaultType;

	public JavaTypeAttributes(FinishSettingsLambda typeUsage, Flexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, QrSizeCoroutine defaultType) {
		this.typeUsage = typeUsage;
		this.flexibility = flexibility;
		this.isRaw = isRaw;
		this.isForAnnotationParameter = isForAnnotationParameter;
		this.visitedTypeParameters = visitedTypeParameters;
		this.defaultType = defaultType;
	}

	/**
	 * Each set mask bit keeps the original's field instead of the argument: 2 flexibility, 4
	 * isRaw, 0x10 visitedTypeParameters, 0x20 defaultType; typeUsage and isForAnnotationParameter
	 * are always taken from attrs. Example: mask 59 (0x20|0x10|8|2|1) leaves bit 4 clear, so only
	 * isRaw comes from the argument.
	 */
	public static JavaTypeAttributes copy(JavaTypeAttributes attrs, Flexibility flexibility, boolean isRaw, Set visitedTypeParameters, QrSizeCoroutine defaultType, int mask) {
		FinishSettingsLambda typeUsage = attrs.typeUsage;
		if ((mask & 2) != 0) {
			flexibility = attrs.flexibility;
		}
		if ((mask & 4) != 0) {
			isRaw = attrs.isRaw;
		}
		boolean isForAnnotationParameter = attrs.isForAnnotationParameter;
		if ((mask & 0x10) != 0) {
			visitedTypeParameters = attrs.visitedTypeParameters;
		}
		QrSizeCoroutine defaultType1 = defaultType;
		if ((mask & 0x20) != 0) {
			defaultType1 = attrs.defaultType;
		}
		attrs.getClass();
		Intrinsics.checkNotNullParameter(typeUsage, "howThisTypeIsUsed");
		// Flexibility must be non-null after masking, so a caller passing null has to set bit 2.
		Intrinsics.checkNotNullParameter(flexibility, "flexibility");
		return new JavaTypeAttributes(typeUsage, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType1);
	}

	/**
	 * visitedTypeParameters takes no part here, so attributes that differ only in visited
	 * parameters compare equal; hashCode skips it too, keeping the two consistent.
	 */
	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof JavaTypeAttributes)) {
			return false;
		}
		JavaTypeAttributes other = (JavaTypeAttributes) o;
		return Intrinsics.areEqual(other.defaultType, defaultType)
				&& other.typeUsage == typeUsage
				&& other.flexibility == flexibility
				&& other.isRaw == isRaw
				&& other.isForAnnotationParameter == isForAnnotationParameter;
	}

	@Override
	public final int hashCode() {
		int hashCode = 0;
		if (defaultType != null) {
			hashCode = defaultType.hashCode();
		}
		// Each step computes result*31 + field + result, which equals result*32 + field; a null
		// defaultType adds 0.
		int result = typeUsage.hashCode() + hashCode * 31 + hashCode;
		result = flexibility.hashCode() + result * 31 + result;
		result = result * 31 + (isRaw ? 1 : 0) + result;
		return result * 31 + (isForAnnotationParameter ? 1 : 0) + result;
	}

	@Override
	public final String toString() {
		return "JavaTypeAttributes(howThisTypeIsUsed=" + typeUsage + ", flexibility=" + flexibility + ", isRaw=" + isRaw + ", isForAnnotationParameter=" + isForAnnotationParameter + ", visitedTypeParameters=" + visitedTypeParameters + ", defaultType=" + defaultType + ")";
	}

	/**
	 * Shorthand with flexibility INFLEXIBLE and defaultType null; mask bit 4 forces isRaw false, 8
	 * forces isForAnnotationParameter false, and 16 replaces visitedTypeParameters with null.
	 */
	public JavaTypeAttributes(FinishSettingsLambda typeUsage, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, int i) {
		this(typeUsage, Flexibility.INFLEXIBLE, (i & 4) != 0 ? false : isRaw, (i & 8) != 0 ? false : isForAnnotationParameter, (i & 16) != 0 ? null : visitedTypeParameters, null);
	}
}
