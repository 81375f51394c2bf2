/*
 * Provides the CharSequence list bound in CheckReportModule, not in a module of its own name, and
 * delegates each get() to that module's static method.
 */
package com.project.bmp_a_top.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CharSequenceListFactory implements Factory<List<CharSequence>> {
  private static final CharSequenceListFactory INSTANCE = new CharSequenceListFactory();

  @Override
  public List<CharSequence> get() {
    // Null results throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        CheckReportModule.provideCharSequenceList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CharSequenceListFactory getInstance() {
    return INSTANCE;
  }
}
