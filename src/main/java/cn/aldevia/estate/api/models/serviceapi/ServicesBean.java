/*
 * A service shortcut with its id, name and URL, plus type and visit-rank codes.
 */
package cn.aldevia.estate.api.models.serviceapi;

public class ServicesBean {

    public String id;
    public String name;
    public String url;
    public int type;// 1(内嵌),2(外链)
    public int number;// （重要）1(访问量最多),2(访问量第二多),3(访问量第三多),4(第四),0(不用)

}
