/*
 * Abstract base for type objects that hands both replace operations to the subclass methods
 * withNullability and withAttributes, and renders the type as text. The text is each annotation in
 * brackets, then the constructor, then any type arguments in angle brackets, then a trailing ?
 * when the type is marked nullable.
 */
package types;

import java.util.Iterator;

import bc.AnnotationDescriptor;
import bd.DescriptorRenderer;
import lb.Intrinsics;
import td.TypeArgumentsMarker;
import td.TypeMarker;
import xa.CollectionsKt;

public abstract class KotlinTypeBase extends SubscriptionState implements TypeMarker, TypeArgumentsMarker {
    @Override
    public SubscriptionState replaceNullability(boolean newNullability) {
        return this.withNullability(newNullability);
    }

    @Override
    public SubscriptionState replaceAttributes(TypeAttributes newAttributes) {
        return this.withAttributes(newAttributes);
    }

    public abstract KotlinTypeBase withAttributes(TypeAttributes newAttributes);

    public abstract KotlinTypeBase withNullability(boolean newNullability);

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = this.getAnnotations().iterator();
        while (iterator.hasNext()) {
            // Each annotation becomes "[", its rendering and "] ", so several annotations sit one
            // after another before the constructor.
            String[] parts = new String[]{"[", DescriptorRenderer.e.renderAnnotation((AnnotationDescriptor) iterator.next(), null), "] "};
            for (String part : parts) {
                sb.append(part);
            }
        }
        sb.append(this.getConstructor());
        if (!this.getArguments().isEmpty()) {
            // Skipped for an empty argument list, so no empty <> appears; arguments A and B render
            // as <A, B>.
            CollectionsKt.joinTo(this.getArguments(), sb, ", ", "<", ">", null, 112);
        }
        if (this.isMarkedNullable()) {
            sb.append("?");
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
