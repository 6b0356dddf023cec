package d.c.a.c.holder;

import c.n.e.o;

public class TouchHelperHolder {
    public o touchHelper;
}
