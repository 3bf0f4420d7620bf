package com.ralvovio.library;

import androidx.annotation.StyleableRes;

/**
 * Styleable index constants, each giving the position of a view attribute within its styleable array.
 */
public final class R2 {
  /**
   * Every value in this class is distinct, and together they run unbroken from 1590 to 1813.
   * Because each field is a static final int compile-time constant, Java copies its value into any
   * class that reads it. Changing a number here leaves the old value in callers until they are
   * recompiled. The same property lets these fields serve as switch case labels.
   */
  public static final class styleable {
    /**
     * This annotation marks the int for Android lint's resource-type checks, so lint reports it if
     * passed where a different resource type is expected. Every field below carries the same
     * annotation for the same reason.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha=1590;
    @StyleableRes
    public static final int ColorStateListItem_android_alpha=1591;
    @StyleableRes
    public static final int ColorStateListItem_android_color=1592;
    @StyleableRes
    public static final int CompoundButton_android_button=1593;
    @StyleableRes
    public static final int CompoundButton_buttonCompat=1594;
    @StyleableRes
    public static final int CompoundButton_buttonTint=1595;
    @StyleableRes
    public static final int CompoundButton_buttonTintMode=1596;
    /**
     * ConstraintLayout_Layout_ holds 60 entries, 1597 to 1656. Inside this group the numbers rise
     * by one per entry in line order, so inserting a name in the middle would shift every later
     * value by one.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight=1597;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth=1598;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight=1599;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth=1600;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation=1601;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=1602;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection=1603;
    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl=1604;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet=1605;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids=1606;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedHeight=1607;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedWidth=1608;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator=1609;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf=1610;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator=1611;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf=1612;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf=1613;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircle=1614;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle=1615;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius=1616;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio=1617;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf=1618;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf=1619;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin=1620;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end=1621;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent=1622;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default=1623;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max=1624;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min=1625;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent=1626;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias=1627;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle=1628;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight=1629;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator=1630;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf=1631;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf=1632;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator=1633;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf=1634;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf=1635;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf=1636;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf=1637;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator=1638;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf=1639;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf=1640;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias=1641;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle=1642;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight=1643;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default=1644;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max=1645;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min=1646;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent=1647;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX=1648;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY=1649;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom=1650;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd=1651;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft=1652;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight=1653;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart=1654;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop=1655;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel=1656;
    /**
     * ConstraintLayout_placeholder_ continues straight on from ConstraintLayout_Layout_ (1656)
     * with 1657 and 1658. Despite the shared prefix, it is a separate group from
     * ConstraintLayout_Layout_.
     */
    @StyleableRes
    public static final int ConstraintLayout_placeholder_content=1657;
    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility=1658;
    /**
     * ConstraintSet_ repeats most ConstraintLayout_Layout_ names under its own numbers, and the
     * gap between the two is not fixed. For example, barrierDirection is 1603 against 1687 (84
     * apart), while layout_constraintBaseline_creator is 1609 against 1692 (83 apart). Each index
     * is only meaningful for its own group, so never convert one group's index to the other's by
     * offset.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha=1659;
    @StyleableRes
    public static final int ConstraintSet_android_elevation=1660;
    @StyleableRes
    public static final int ConstraintSet_android_id=1661;
    @StyleableRes
    public static final int ConstraintSet_android_layout_height=1662;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom=1663;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd=1664;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft=1665;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight=1666;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart=1667;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop=1668;
    @StyleableRes
    public static final int ConstraintSet_android_layout_width=1669;
    @StyleableRes
    public static final int ConstraintSet_android_maxHeight=1670;
    @StyleableRes
    public static final int ConstraintSet_android_maxWidth=1671;
    @StyleableRes
    public static final int ConstraintSet_android_minHeight=1672;
    @StyleableRes
    public static final int ConstraintSet_android_minWidth=1673;
    @StyleableRes
    public static final int ConstraintSet_android_orientation=1674;
    @StyleableRes
    public static final int ConstraintSet_android_rotation=1675;
    @StyleableRes
    public static final int ConstraintSet_android_rotationX=1676;
    @StyleableRes
    public static final int ConstraintSet_android_rotationY=1677;
    @StyleableRes
    public static final int ConstraintSet_android_scaleX=1678;
    @StyleableRes
    public static final int ConstraintSet_android_scaleY=1679;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX=1680;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY=1681;
    @StyleableRes
    public static final int ConstraintSet_android_translationX=1682;
    @StyleableRes
    public static final int ConstraintSet_android_translationY=1683;
    @StyleableRes
    public static final int ConstraintSet_android_translationZ=1684;
    @StyleableRes
    public static final int ConstraintSet_android_visibility=1685;
    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets=1686;
    @StyleableRes
    public static final int ConstraintSet_barrierDirection=1687;
    @StyleableRes
    public static final int ConstraintSet_chainUseRtl=1688;
    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids=1689;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight=1690;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth=1691;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator=1692;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf=1693;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator=1694;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf=1695;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf=1696;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle=1697;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle=1698;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius=1699;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio=1700;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf=1701;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf=1702;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin=1703;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end=1704;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent=1705;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default=1706;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max=1707;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min=1708;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent=1709;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias=1710;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle=1711;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight=1712;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator=1713;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf=1714;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf=1715;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator=1716;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf=1717;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf=1718;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf=1719;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf=1720;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator=1721;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf=1722;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf=1723;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias=1724;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle=1725;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight=1726;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default=1727;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max=1728;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min=1729;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent=1730;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX=1731;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY=1732;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom=1733;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd=1734;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft=1735;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight=1736;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart=1737;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop=1738;
    /**
     * CoordinatorLayout_keylines and statusBarBackground (1739, 1740) come just before
     * CoordinatorLayout_Layout_ (1741 to 1747). Here the value order does match the line order.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines=1739;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground=1740;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity=1741;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor=1742;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=1743;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior=1744;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=1745;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge=1746;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline=1747;
    /**
     * DrawerArrowToggle_ covers 1748 to 1755 in line order. Its last value, 1755, is the end of
     * the run that is ordered the same way by line and by number.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength=1748;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength=1749;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength=1750;
    @StyleableRes
    public static final int DrawerArrowToggle_color=1751;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize=1752;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars=1753;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars=1754;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness=1755;
    /**
     * The FontFamilyFont_ entries (1762 to 1771) are listed above the FontFamily_ entries (1756 to
     * 1761), so the numbers do not rise with line order here. Look a constant up by its name,
     * never by its position in the file.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font=1762;
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle=1763;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings=1764;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight=1765;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex=1766;
    @StyleableRes
    public static final int FontFamilyFont_font=1767;
    @StyleableRes
    public static final int FontFamilyFont_fontStyle=1768;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings=1769;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight=1770;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex=1771;
    /**
     * FontFamily_ fills 1756 to 1761, which places it numerically between
     * DrawerArrowToggle_thickness (1755) and FontFamilyFont_android_font (1762). It does not
     * follow the FontFamilyFont_ entries listed just above it.
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority=1756;
    @StyleableRes
    public static final int FontFamily_fontProviderCerts=1757;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy=1758;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout=1759;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage=1760;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery=1761;
    /**
     * GradientColorItem_ holds 1784 and 1785, after GradientColor_ (1772 to 1783) in value even
     * though it is listed first. GradientColorItem_android_color and
     * GradientColor_android_startColor are separate numbers and cannot stand in for each other.
     */
    @StyleableRes
    public static final int GradientColorItem_android_color=1784;
    @StyleableRes
    public static final int GradientColorItem_android_offset=1785;
    @StyleableRes
    public static final int GradientColor_android_centerColor=1772;
    @StyleableRes
    public static final int GradientColor_android_centerX=1773;
    @StyleableRes
    public static final int GradientColor_android_centerY=1774;
    @StyleableRes
    public static final int GradientColor_android_endColor=1775;
    @StyleableRes
    public static final int GradientColor_android_endX=1776;
    @StyleableRes
    public static final int GradientColor_android_endY=1777;
    @StyleableRes
    public static final int GradientColor_android_gradientRadius=1778;
    @StyleableRes
    public static final int GradientColor_android_startColor=1779;
    @StyleableRes
    public static final int GradientColor_android_startX=1780;
    @StyleableRes
    public static final int GradientColor_android_startY=1781;
    @StyleableRes
    public static final int GradientColor_android_tileMode=1782;
    @StyleableRes
    public static final int GradientColor_android_type=1783;
    /**
     * This single entry, 1786, uses the same attribute name as
     * ConstraintLayout_Layout_android_orientation (1601), ConstraintSet_android_orientation (1674)
     * and LinearLayoutCompat_android_orientation (1790). All four are different indices.
     */
    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation=1786;
    /**
     * LinearLayoutCompat_Layout_ takes 1796 to 1799, higher than the LinearLayoutCompat_ entries
     * below it (1787 to 1795). As with FontFamily and GradientColor, value order and line order
     * disagree here.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=1796;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height=1797;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight=1798;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width=1799;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned=1787;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=1788;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity=1789;
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation=1790;
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum=1791;
    @StyleableRes
    public static final int LinearLayoutCompat_divider=1792;
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding=1793;
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild=1794;
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers=1795;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=1800;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset=1801;
    /**
     * MenuGroup_ takes the six consecutive values 1802 to 1807, rising in line order.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior=1802;
    @StyleableRes
    public static final int MenuGroup_android_enabled=1803;
    @StyleableRes
    public static final int MenuGroup_android_id=1804;
    @StyleableRes
    public static final int MenuGroup_android_menuCategory=1805;
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory=1806;
    @StyleableRes
    public static final int MenuGroup_android_visible=1807;
    @StyleableRes
    public static final int MenuItem_actionLayout=1808;
    @StyleableRes
    public static final int MenuItem_actionProviderClass=1809;
    @StyleableRes
    public static final int MenuItem_actionViewClass=1810;
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers=1811;
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut=1812;
    /**
     * 1813 is the highest value in the class. Since 1590 to 1813 are all taken, a new constant
     * needs a number that no existing field uses, or it will alias an existing attribute.
     */
    @StyleableRes
    public static final int MenuItem_android_checkable=1813;
  }
}
