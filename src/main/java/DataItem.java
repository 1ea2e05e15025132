// Plain holder for one item of a NamedItemList.
public class DataItem {
}
