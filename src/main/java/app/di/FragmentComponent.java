/*
 * Empty marker type that ties the fragment injection interfaces to one component class.
 */
package app.di;

import app.listeners.FragmentEntryPoint;
import app.listeners.FragmentInjector;

public final class FragmentComponent implements m9.a_2, FragmentInjector, FragmentEntryPoint {
}
