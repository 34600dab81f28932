package org.wysaid.library2;

public final class R {
}
