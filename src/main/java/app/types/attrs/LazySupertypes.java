/*
 * Supplies, on each get() call, the erasure of one type parameter. It adds the class descriptor's
 * default type to the stored attributes and takes rawness from upperBoundFactor. It then asks the
 * owner's upper-bound eraser for the result. Nothing is cached, so every call repeats the work.
 */
package app.types.attrs;

import decls.ClassInfo;
import decls.EncodeResult;
import decls.SubscriptionState;

import app.holder.TaggedHolder;

import flags.TypeFlags;

import functions.Supplier;

import types.DataStoreEditor;
import types.QrSizeCoroutine;

public final class LazySupertypes implements Supplier {
	public final EncodeResult owner;
	public final SubscriptionState typeParameter;
	public final JavaTypeAttributes attributes;
	public final DataStoreEditor classDescriptor;
	public final TypeFlags upperBoundFactor;

	public LazySupertypes(EncodeResult owner, SubscriptionState typeParameter, JavaTypeAttributes attributes, DataStoreEditor classDescriptor, TypeFlags upperBoundFactor) {
		this.owner = owner;
		this.typeParameter = typeParameter;
		this.attributes = attributes;
		this.classDescriptor = classDescriptor;
		this.upperBoundFactor = upperBoundFactor;
	}

	@Override
	public final Object get() {
		final TaggedHolder holder = (TaggedHolder) owner.typeParameterUpperBoundEraser;
		final ClassInfo classInfo = classDescriptor.getClassInfo();
		final QrSizeCoroutine type = classInfo != null ? classInfo.getDefaultType() : null;
		// Mask 31 keeps flexibility, isRaw and visited parameters but uses the passed default
		// type, which is null when the descriptor has no ClassInfo.
		final JavaTypeAttributes withUpperBound = JavaTypeAttributes.copy(attributes, null, false, null, type, 31);
		final boolean notImplemented = upperBoundFactor.isRaw();
		// Mask 59 keeps every field except isRaw.
		final JavaTypeAttributes erasureAttrs = JavaTypeAttributes.copy(withUpperBound, null, notImplemented, null, null, 59);
		return holder.getTypeParameterErasure(typeParameter, erasureAttrs);
	}
}
