/*
 * Picks the projection a type parameter erases to from its variance, the flexibility in the
 * attributes and the corresponding supertype parameter. Non-raw attributes are first forced to
 * INFLEXIBLE before the flexibility switch runs.
 */
package app.types.attrs;

import decls.SubscriptionState;

import app.holder.TaggedHolder;

import errors.IllegalEnumException;

import erasure.ErasureUtils;

import java.util.Collection;

import runtime.Intrinsics;

import types.KotlinTypeBase;
import types.Variance;

/**
 * Computes the erased projection of a type parameter.
 */
public final class TypeEraser {
	public static qd.m0 eraseType(SubscriptionState me, JavaTypeAttributes typeAttr, TaggedHolder typeParameterUpperBoundEraser, KotlinTypeBase correspondingSuperTypeParameter) {
		Intrinsics.checkNotNullParameter(typeAttr, "typeAttr");
		Intrinsics.checkNotNullParameter(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");

		// Mask 61 replaces only flexibility, keeping isRaw, visited parameters and the default
		// type.
		final JavaTypeAttributes attributes = typeAttr.isRaw
				? typeAttr
				: JavaTypeAttributes.copy(typeAttr, Flexibility.INFLEXIBLE, false, null, null, 61);

		switch (attributes.flexibility.ordinal()) {
			case 0:
			case 1:
				// A parameter not allowed in out position erases to the bottom type (Nothing),
				// invariant.
				if (!me.getVariance().allowsOutPosition) {
					return new qd.e0_2(ErasureUtils.builtInsOf(me).getNothingType(), Variance.INVARIANT);
				}

				// If the supertype's constructor has parameters, the supertype is returned as an
				// out-projection; with none, the result comes from qd.t0_2.k.
				final Collection parameters = correspondingSuperTypeParameter.getConstructor().getParameters();
				Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
				if (!parameters.isEmpty()) {
					return new qd.e0_2(correspondingSuperTypeParameter, Variance.OUT_VARIANCE);
				}
				return qd.t0_2.k(me, attributes);
			// Ordinal 2 keeps the supertype parameter invariant; any ordinal above 2 throws
			// IllegalEnumException.
			case 2:
				return new qd.e0_2(correspondingSuperTypeParameter, Variance.INVARIANT);
			default:
				throw new IllegalEnumException(0);
		}
	}
}
