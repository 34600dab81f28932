package unnamed;

public final class AnimIds {
  public static final int fragment_album_pop_in = R.anim.fragment_album_pop_in;

  public static final int fragment_album_pop_out = R.anim.fragment_album_pop_out;
}
