package io.mirozo.app.web_component;

public final class R {
    private R() { }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132017156;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099766;
        public static int purple_200 = 2131100837;
        public static int purple_500 = 2131100838;
        public static int purple_700 = 2131100839;
        public static int teal_200 = 2131100940;
        public static int teal_700 = 2131100941;
        public static int white = 2131101341;
    }

    public static final class style{
        private style() {}

        public static int Theme_MiroZo = 2131886627;
    }

    public static final class string {
        private string() {}

        public static int Axon_Mobile_LoginWithLark_InstallFirst_Toast = 2131820974;
    }
}
