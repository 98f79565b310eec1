package auth.session;

public abstract class CustomAccessTokenSwitchMap {
    public static final int[] $SwitchMap$auth$session$LoginMethod;

    static {
        // Sized from values(); slots not assigned below keep the default 0, including when the
        // constant is absent.
        int[] map = new int[LoginMethod.values().length];
        try {
            // Reading the constant fails with NoSuchFieldError when it is absent at runtime
            LoginMethod customAccessToken = LoginMethod.CustomAccessToken;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$auth$session$LoginMethod = map;
    }
}
