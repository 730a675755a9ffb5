// Stand-in for InfiniteFoldingView (not served): one node of the folding tree, with its children in subDepartment.
package francis.ciruy.com.infinitefoldingview.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContactEntity {
    public String id;
    public String name;
    public boolean isFirst;
    public List<BaseContactEntity> subDepartment = new ArrayList<>();

    public abstract String getId();

    public abstract String getName();
}
